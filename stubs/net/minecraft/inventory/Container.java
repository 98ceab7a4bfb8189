// Stand-in for Minecraft 1.7.10's Container; not the real class. mergeItemStack follows the game's:
// first onto stacks of the same item and damage up to the item's stack size, then into an empty slot.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container {
	public List<Slot> field_75151_b = new ArrayList<Slot>();

	protected Slot func_75146_a(Slot slot) {
		slot.field_75222_d = field_75151_b.size();
		field_75151_b.add(slot);
		return slot;
	}

	public abstract boolean func_75145_c(EntityPlayer player);

	public ItemStack func_82846_b(EntityPlayer player, int index) { return null; }

	protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse) {
		boolean moved = false;
		for (int i = 0; i < end - start && stack.field_77994_a > 0; i++) {
			Slot slot = field_75151_b.get(reverse ? end - 1 - i : start + i);
			ItemStack there = slot.func_75211_c();
			if (there != null && there.func_77973_b() == stack.func_77973_b() && there.func_77960_j() == stack.func_77960_j()
					&& there.field_77994_a < stack.func_77976_d()) {
				int move = Math.min(stack.field_77994_a, stack.func_77976_d() - there.field_77994_a);
				there.field_77994_a += move;
				stack.field_77994_a -= move;
				slot.func_75218_e();
				moved = true;
			}
		}
		for (int i = 0; i < end - start && stack.field_77994_a > 0; i++) {
			Slot slot = field_75151_b.get(reverse ? end - 1 - i : start + i);
			if (slot.func_75211_c() == null) {
				slot.func_75215_d(stack.func_77946_l());
				stack.field_77994_a = 0;
				moved = true;
			}
		}
		return moved;
	}
}
