// Stand-in for Minecraft 1.7.10's Blocks; not the real class. Only the entries the mod names.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockChest;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;

public class Blocks {
	public static final Block field_150350_a = register("air", new Block(Material.field_151579_a) {
		public boolean func_149662_c() { return false; }
	});
	public static final Block field_150347_e = register("cobblestone", new Block(Material.field_151576_e));
	public static final Block field_150359_w = register("glass", new Block(Material.field_151592_s));
	public static final Block field_150343_Z = register("obsidian", new Block(Material.field_151576_e));
	public static final Block field_150486_ae = register("chest", new BlockChest(0));
	public static final Block field_150451_bX = register("redstone_block", new Block(Material.field_151573_f));

	/**
	 * The game's Blocks looks these up in the registry; this creates and registers each, adding
	 * ItemBlocks for non-air materials.
	 */
	private static Block register(String name, Block block) {
		Block.field_149771_c.put("minecraft:" + name, block);
		if (block.field_149764_J != Material.field_151579_a) Item.field_150901_e.put("minecraft:" + name, new ItemBlock(block));
		return block;
	}
}
