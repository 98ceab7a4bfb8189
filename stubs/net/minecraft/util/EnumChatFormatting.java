// Stand-in for Minecraft 1.7.10's EnumChatFormatting; not the real enum. Each is its \u00a7 code.
package net.minecraft.util;

public enum EnumChatFormatting {
	GREEN('a'), AQUA('b'), RED('c'), YELLOW('e');

	private final char code;

	EnumChatFormatting(char code) { this.code = code; }

	public String toString() { return "\u00a7" + code; }
}
