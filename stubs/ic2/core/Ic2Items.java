// Stand-in for IC2's Ic2Items; not the real class: the stacks that the mod's recipes name, each of
// its own item registered under IC2's domain.
package ic2.core;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class Ic2Items {
	public static ItemStack electronicCircuit = stack("electronicCircuit");
	public static ItemStack advancedCircuit = stack("advancedCircuit");
	public static ItemStack coil = stack("coil");
	public static ItemStack advancedMachine = stack("advancedMachine");
	public static ItemStack plateiron = stack("plateiron");
	public static ItemStack insulatedGoldCableItem = stack("insulatedGoldCableItem");
	public static ItemStack insulatedIronCableItem = stack("insulatedIronCableItem");
	public static ItemStack insulatedTinCableItem = stack("insulatedTinCableItem");
	public static ItemStack ironCableItem = stack("ironCableItem");
	public static ItemStack copperCableItem = stack("copperCableItem");
	public static ItemStack goldCableItem = stack("goldCableItem");
	public static ItemStack tinCableItem = stack("tinCableItem");

	private static ItemStack stack(String name) {
		Item item = new Item();
		Item.field_150901_e.put("IC2:" + name, item);
		return new ItemStack(item);
	}
}
