// Stand-in for Minecraft 1.7.10's TileEntityChest; not the real class, and empty.
package net.minecraft.tileentity;

public class TileEntityChest extends TileEntity {
}
