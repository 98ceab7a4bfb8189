// Stand-in for Minecraft 1.7.10's GuiTextField; not the real class. It takes typed characters while
// focused and enabled, up to its length; backspace (key 14) deletes; a click focuses it when inside.
package net.minecraft.client.gui;

public class GuiTextField extends Gui {
	private final FontRenderer font;
	private final int x, y, width, height;
	private String text = "";
	private int maxLength = 32;
	private boolean focused, enabled = true;

	public GuiTextField(FontRenderer font, int x, int y, int width, int height) {
		this.font = font;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public void func_146195_b(boolean focused) { this.focused = focused; }

	public void func_146184_c(boolean enabled) { this.enabled = enabled; }

	public void func_146203_f(int length) {
		maxLength = length;
		func_146180_a(text);
	}

	public void func_146180_a(String text) { this.text = text.length() > maxLength ? text.substring(0, maxLength) : text; }

	public String func_146179_b() { return text; }

	public boolean func_146201_a(char c, int keyCode) {
		if (!focused) return false;
		if (keyCode == 14) {
			if (enabled && !text.isEmpty()) text = text.substring(0, text.length() - 1);
		} else if (c >= ' ' && c != 127 && c != '\u00a7') {
			if (enabled && text.length() < maxLength) text += c;
		} else {
			return false;
		}
		return true;
	}

	public void func_146192_a(int mouseX, int mouseY, int button) {
		focused = mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
	}

	public void func_146194_f() { func_73731_b(font, text, x + 4, y + (height - 8) / 2, enabled ? 0xE0E0E0 : 0x707070); }
}
