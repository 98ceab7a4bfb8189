package hu.TORNETIA.NVLWarpdriveExtensions;

import hu.TORNETIA.NVLWarpdriveExtensions.Entities.NVLEntityNanoChest;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * The nano chest's 126 slots, 14 columns by 9 rows, above the player's 27 inventory and 9 hotbar
 * slots, laid out for the 256x256 screen.
 */
public class NVLContainer extends Container {
	private static final int CHESTSLOTS = 126;
	private NVLEntityNanoChest Chest;

	public NVLContainer(InventoryPlayer inventoryPlayer, NVLEntityNanoChest chest) {
		this.Chest = chest;
		for (int row = 0; row < 9; row++) {
			for (int col = 0; col < 14; col++) {
				this.func_75146_a(new Slot(chest, col + row * 14, 3 + col * 18, 14 + row * 18));
			}
		}
		for (int row = 0; row < 3; row++) {
			for (int col = 0; col < 9; col++) {
				this.func_75146_a(new Slot(inventoryPlayer, col + row * 9 + 9, 48 + col * 18, 182 + row * 18));
			}
		}
		for (int col = 0; col < 9; col++) {
			this.func_75146_a(new Slot(inventoryPlayer, col, 48 + col * 18, 240));
		}
	}

	@Override
	public boolean func_75145_c(EntityPlayer player) {
		return this.Chest.func_70300_a(player);
	}

	/**
	 * Shift-click: a chest stack goes to the player's inventory, filled from the hotbar end, and a
	 * player's stack goes into the chest. Returns null when nothing could move.
	 */
	@Override
	public ItemStack func_82846_b(EntityPlayer player, int index) {
		ItemStack r = null;
		Slot slot = (Slot) this.field_75151_b.get(index);
		if (slot != null && slot.func_75216_d()) {
			ItemStack stack = slot.func_75211_c();
			r = stack.func_77946_l();
			if (index < CHESTSLOTS) {
				if (!this.func_75135_a(stack, CHESTSLOTS, this.field_75151_b.size(), true)) return null;
			} else {
				if (!this.func_75135_a(stack, 0, CHESTSLOTS, false)) return null;
			}
			if (stack.field_77994_a == 0) {
				slot.func_75215_d(null);
			} else {
				slot.func_75218_e();
			}
		}
		return r;
	}
}
