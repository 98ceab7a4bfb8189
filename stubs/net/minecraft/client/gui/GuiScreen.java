// Stand-in for Minecraft 1.7.10's GuiScreen; not the real class. Opening a screen sets its size,
// font and buttons and calls initGui; a left click fires actionPerformed for an enabled, visible
// button under the point; Escape (key 1) closes it.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class GuiScreen extends Gui {
	public Minecraft field_146297_k;
	public int field_146294_l, field_146295_m;
	public List<GuiButton> field_146292_n = new ArrayList<GuiButton>();
	protected FontRenderer field_146289_q;

	public void func_146280_a(Minecraft mc, int width, int height) {
		field_146297_k = mc;
		field_146289_q = mc.field_71466_p;
		field_146294_l = width;
		field_146295_m = height;
		field_146292_n.clear();
		func_73866_w_();
	}

	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		for (int i = 0; i < field_146292_n.size(); i++) field_146292_n.get(i).func_146112_a(field_146297_k, mouseX, mouseY);
	}

	public void func_73866_w_() {}

	protected void func_73869_a(char c, int keyCode) {
		if (keyCode == 1) field_146297_k.func_147108_a(null);
	}

	protected void func_73864_a(int x, int y, int button) {
		if (button != 0) return;
		for (int i = 0; i < field_146292_n.size(); i++) {
			GuiButton b = field_146292_n.get(i);
			if (b.func_146116_c(field_146297_k, x, y)) func_146284_a(b);
		}
	}

	protected void func_146284_a(GuiButton button) {}

	public boolean func_73868_f() { return true; }

	public void func_146281_b() {}

	/** The game's input loop: a typed key and a mouse click reach the screen through these. */
	public void handleKey(char c, int keyCode) { func_73869_a(c, keyCode); }

	public void handleClick(int x, int y, int button) { func_73864_a(x, y, button); }
}
