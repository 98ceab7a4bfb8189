// Stand-in for Minecraft 1.7.10's Items; not the real class. Only the entries the mod names.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.item.ItemDye;

public class Items {
	public static final Item field_151100_aR = register("dye", new ItemDye());
	public static final Item field_151042_j = register("iron_ingot", new Item());
	public static final Item field_151055_y = register("stick", new Item());
	public static final Item field_151045_i = register("diamond", new Item());
	public static final Item field_151137_ax = register("redstone", new Item());
	public static final Item field_151046_w = register("diamond_pickaxe", new Item().func_77625_d(1));

	private static Item register(String name, Item item) {
		Item.field_150901_e.put("minecraft:" + name, item);
		return item;
	}
}
