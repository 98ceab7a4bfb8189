// Stand-in for FML's GameRegistry (Forge 1.7.10); not the real class. Names are registered as
// "modid:name" with the mod that the host is loading; recipes go to the CraftingManager stand-in.
package cpw.mods.fml.common.registry;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.tileentity.TileEntity;

public class GameRegistry {
	public static String activeModId = "minecraft";

	public static Block registerBlock(Block block, String name) {
		Block.field_149771_c.put(activeModId + ":" + name, block);
		Item.field_150901_e.put(activeModId + ":" + name, new ItemBlock(block));
		return block;
	}

	public static Item registerItem(Item item, String name) {
		Item.field_150901_e.put(activeModId + ":" + name, item);
		return item;
	}

	public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, String id) {
		TileEntity.func_145826_a(tileEntityClass, id);
	}

	public static Item findItem(String modId, String name) {
		return (Item) Item.field_150901_e.func_82594_a(modId + ":" + name);
	}

	public static void addRecipe(ItemStack output, Object... params) {
		CraftingManager.func_77594_a().func_92103_a(output, params);
	}

	public static void addShapelessRecipe(ItemStack output, Object... params) {
		CraftingManager.func_77594_a().func_77596_b(output, params);
	}
}
