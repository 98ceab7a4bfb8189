// Stand-in for Minecraft 1.7.10's BlockChest; not the real class. Like the game's, it draws with the
// chest model (render type 22) and casts the tile at its place to TileEntityChest.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.inventory.IInventory;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.world.World;

public class BlockChest extends BlockContainer {
	public final int field_149956_a;

	public BlockChest(int type) {
		super(Material.field_151575_d);
		this.field_149956_a = type;
	}

	public TileEntity func_149915_a(World world, int meta) { return new TileEntityChest(); }

	public int func_149645_b() { return 22; }

	public boolean func_149662_c() { return false; }

	public void func_149695_a(World world, int x, int y, int z, Block neighbour) {
		TileEntityChest chest = (TileEntityChest) world.func_147438_o(x, y, z);
	}

	public IInventory func_149951_m(World world, int x, int y, int z) {
		return (IInventory) (TileEntityChest) world.func_147438_o(x, y, z);
	}
}
