// Stand-in for WarpDrive's mod class; not the real mod: its ship core and ship controller blocks,
// registered under WarpDrive's names. Ships are not moved.
package cr0s.warpdrive;

import cr0s.warpdrive.block.movement.TileEntityShipController;
import cr0s.warpdrive.block.movement.TileEntityShipCore;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * Unlike the real mod, both blocks are plain iron BlockContainers that only create their tile, and
 * they are registered as this class loads rather than during FML's init events.
 */
public class WarpDrive {
	public static final Block blockShipCore = register("blockShipCore", new BlockContainer(Material.field_151573_f) {
		public TileEntity func_149915_a(World world, int meta) { return new TileEntityShipCore(); }
	});
	public static final Block blockShipController = register("blockShipController", new BlockContainer(Material.field_151573_f) {
		public TileEntity func_149915_a(World world, int meta) { return new TileEntityShipController(); }
	});

	static {
		TileEntity.func_145826_a(TileEntityShipCore.class, "warpdrive.ShipCore");
		TileEntity.func_145826_a(TileEntityShipController.class, "warpdrive.ShipController");
	}

	private static Block register(String name, Block block) {
		Block.field_149771_c.put("WarpDrive:" + name, block);
		Item.field_150901_e.put("WarpDrive:" + name, new ItemBlock(block));
		return block;
	}
}
