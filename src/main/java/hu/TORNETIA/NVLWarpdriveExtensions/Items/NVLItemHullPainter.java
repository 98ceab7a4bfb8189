/*
 * Gives an item one integer setting, kept under the "meta" key of the stack's NBT compound.
 * setMeta creates the compound when the stack has none, getMeta reports 0 for a stack without a
 * compound, and the overridden func_77622_d hook resets the setting to 0.
 */
package hu.TORNETIA.NVLWarpdriveExtensions.Items;

import hu.TORNETIA.NVLWarpdriveExtensions.Common.NVLCommonFunctions;
import hu.TORNETIA.NVLWarpdriveExtensions.Common.NVLItem;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class NVLItemHullPainter extends NVLItem {
	public NVLItemHullPainter(NVLCommonFunctions Common) {
		super(Common);
		this.setItemName("NVLItemHullPainter");
		func_111206_d("nvlwarpdriveextensions:nanopainter");
		func_77625_d(1);
	}

	public static void setMeta(ItemStack stack, int newMeta) {
		if (stack.field_77990_d == null) {
			stack.func_77982_d(new NBTTagCompound());
		}
		stack.field_77990_d.func_74768_a("meta", newMeta);
	}

	public static int getMeta(ItemStack stack) {
		int r = 0;
		if (stack.field_77990_d != null) {
			r = stack.field_77990_d.func_74762_e("meta");
		}
		return r;
	}

	@Override
	public void func_77622_d(ItemStack stack, World world, EntityPlayer player) {
		setMeta(stack, 0);
	}

}
