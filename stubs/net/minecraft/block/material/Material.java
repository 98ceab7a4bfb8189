// Stand-in for Minecraft 1.7.10's Material; not the real class.
package net.minecraft.block.material;

public class Material {
	public static final Material field_151579_a = new Material(); // air
	public static final Material field_151576_e = new Material(); // rock
	public static final Material field_151573_f = new Material(); // iron
	public static final Material field_151592_s = new Material(); // glass
	public static final Material field_151575_d = new Material(); // wood
}
