// Stand-in for Minecraft 1.7.10's WorldProvider; not the real class.
package net.minecraft.world;

public class WorldProvider {
	public final int field_76574_g;
	private final String name;

	public WorldProvider(int dimension, String name) {
		this.field_76574_g = dimension;
		this.name = name;
	}

	public String func_80007_l() { return name; }
}
