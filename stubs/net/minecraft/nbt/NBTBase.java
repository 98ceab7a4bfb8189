// Stand-in for Minecraft 1.7.10's NBTBase; not the real class.
package net.minecraft.nbt;

public abstract class NBTBase {
	public abstract byte func_74732_a();
}
