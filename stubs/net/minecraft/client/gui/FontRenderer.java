// Stand-in for Minecraft 1.7.10's FontRenderer; not the real class and no renderer. It records each
// string it is asked to draw as "x,y #colour text", so a test or a person can read the screen.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {
	public final List<String> written = new ArrayList<String>();

	public int func_78261_a(String text, int x, int y, int color) {
		written.add(String.format("%d,%d #%06x %s", x, y, color & 0xFFFFFF, text));
		return x + 6 * text.length();
	}
}
