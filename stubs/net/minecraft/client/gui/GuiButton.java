// Stand-in for Minecraft 1.7.10's GuiButton; not the real class. Drawing writes its label in the
// game's colours: 0xE0E0E0 enabled, 0xA0A0A0 disabled.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

/**
 * Drawing ignores the mouse, so the game's hover colour 0xFFFFA0 never appears, and the label is
 * put in brackets and left-aligned rather than centred.
 */
public class GuiButton extends Gui {
	public int field_146127_k, field_146128_h, field_146129_i, field_146120_f, field_146121_g;
	public String field_146126_j;
	public boolean field_146124_l = true, field_146125_m = true;

	public GuiButton(int id, int x, int y, int width, int height, String text) {
		field_146127_k = id;
		field_146128_h = x;
		field_146129_i = y;
		field_146120_f = width;
		field_146121_g = height;
		field_146126_j = text;
	}

	public void func_146112_a(Minecraft mc, int mouseX, int mouseY) {
		if (field_146125_m) func_73731_b(mc.field_71466_p, "[" + field_146126_j + "]", field_146128_h, field_146129_i + (field_146121_g - 8) / 2,
				field_146124_l ? 0xE0E0E0 : 0xA0A0A0);
	}

	public boolean func_146116_c(Minecraft mc, int x, int y) {
		return field_146124_l && field_146125_m && x >= field_146128_h && y >= field_146129_i
				&& x < field_146128_h + field_146120_f && y < field_146129_i + field_146121_g;
	}
}
