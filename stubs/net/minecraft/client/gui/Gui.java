// Stand-in for Minecraft 1.7.10's Gui; not the real class: shapes and textures are not drawn, text
// goes to the FontRenderer's record.
package net.minecraft.client.gui;

public class Gui {
	public static void func_73734_a(int x1, int y1, int x2, int y2, int color) {}

	public void func_73729_b(int x, int y, int u, int v, int width, int height) {}

	public void func_73731_b(FontRenderer font, String text, int x, int y, int color) { font.func_78261_a(text, x, y, color); }
}
