/*
 * Keeps a 126-slot inventory tile entity and persists it in NBT under "Inventory". That list holds
 * one compound per non-empty slot, with a byte "Slot" and the item's own data. Loading puts each
 * entry back at its slot. Storing a stack caps its size at the 128 limit. Log lines carry the
 * entity's class name and position.
 */
package hu.TORNETIA.NVLWarpdriveExtensions.Entities;

import hu.TORNETIA.NVLWarpdriveExtensions.Common.NVLTileEntity;
import hu.TORNETIA.NVLWarpdriveExtensions.NVLWarpdriveExtensions;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class NVLEntityNanoChest extends NVLTileEntity implements IInventory {
	private ItemStack[] Inv = new ItemStack[126];
	
	@Override
	protected void logLine(String msg) {
		// This fallback is used while the world reference is still null, before any position can
		// be reported.
		String Loc = " Not yet set";
		if (this.field_145850_b!=null) Loc = " at "+this.field_145850_b.field_73011_w.field_76574_g+":"+this.field_145851_c+"."+this.field_145848_d+"."+this.field_145849_e;
		NVLWarpdriveExtensions.NVLCommon.logLine(this.getClass().getSimpleName()+Loc, msg);
	}
	
	@Override
	public void func_145839_a(NBTTagCompound tag) {
		super.func_145839_a(tag);
	    // Read in the ItemStacks in the inventory from NBT
	    NBTTagList items = tag.func_150295_c("Inventory", 10);
	    for (int i = 0; i < items.func_74745_c(); ++i) {
	        NBTTagCompound temp = items.func_150305_b(i);
	        // Slot is a signed byte, which is enough for indexes 0..125. The check drops negative
	        // values and any index past the array.
	        byte slot = temp.func_74771_c("Slot");
	        if (slot >= 0 && slot < this.Inv.length) {
	            // Slots with no entry in the list are not cleared, so their earlier contents
	            // remain.
	            this.Inv[slot] = ItemStack.func_77949_a(temp);
	        }
	    }
	}
	
	@Override
	public void func_145841_b(NBTTagCompound tag) {
		super.func_145841_b(tag);
	    // Write the ItemStacks in the inventory to NBT
	    NBTTagList itemList = new NBTTagList();
	    for (int i = 0; i < this.Inv.length; i++) {
	        ItemStack stack = this.Inv[i];
	        if (stack != null) {
	            NBTTagCompound temp = new NBTTagCompound();
	            // Casting to byte is lossless because the index never exceeds 125.
	            temp.func_74774_a("Slot", (byte)i);
	            stack.func_77955_b(temp);
	            itemList.func_74742_a(temp);
	        }
	    }
	    tag.func_74782_a("Inventory", itemList);
	}
	
	@Override
	public void func_70305_f() {}
	
	@Override
	public ItemStack func_70298_a(int slot, int amount) {
	    // If the stored stack has no more items than amount, the slot is emptied and the whole
	    // stack is returned; with 5 items and amount 5, all 5 come back. Otherwise the result of
	    // func_77979_a(amount) is returned, and the slot is emptied if that result has size zero.
	    ItemStack stack = this.func_70301_a(slot);
	    if (stack != null) {
	        if (stack.field_77994_a <= amount) this.func_70299_a(slot, null);
	        else {
	            stack = stack.func_77979_a(amount);
	            if (stack.field_77994_a == 0) this.func_70299_a(slot, null);
	        }
	    }
	
	    return stack;
	}

	@Override
	public String func_145825_b() {
		return "NVLNanoChest";
	}
	
	@Override
	public int func_70297_j_() {
	    // This limit is enforced only in func_70299_a.
	    return 128;
	}
	
	@Override
	public int func_70302_i_() {
	    return this.Inv.length;
	}

	@Override
	public ItemStack func_70301_a(int slot) {
	    // An index of 126 or above yields null rather than throwing.
	    if (slot < this.Inv.length) {
	        return this.Inv[slot];
	    }else
	    	return null;
	}
	
	@Override
	public ItemStack func_70304_b(int slot) {
	    // Returns the slot's content and leaves the slot empty.
	    ItemStack stack = this.func_70301_a(slot);
	    if (stack != null) this.func_70299_a(slot, null);
	    return stack;
	}
	
	@Override
	public boolean func_145818_k_() {
	    return true;
	}
	
	@Override
	public boolean func_94041_b(int slot, ItemStack stack) {
	    // Any stack is accepted for any slot below 126.
	    return slot < this.Inv.length;
	}

	@Override
	public boolean func_70300_a(EntityPlayer player) {
	    // Use is allowed only while the world still holds this very entity at its own position.
	    // The value player.func_70092_e gives for the block centre, offset +0.5 on each axis, must
	    // also be below 64.
	    return this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d, this.field_145849_e) == this &&
				player.func_70092_e(this.field_145851_c+0.5, this.field_145848_d+0.5, this.field_145849_e+0.5) < 64.0D;
	}
	
	@Override
	public void func_70295_k_() {}
	
	@Override
	public void func_70299_a(int slot, ItemStack stack) {
	    // The stored reference is the same object that is then capped. For example, a stack of 200
	    // stays in the slot as 128.
	    this.Inv[slot] = stack;
	    if (stack != null && stack.field_77994_a > this.func_70297_j_())
	    	stack.field_77994_a = this.func_70297_j_();
	}
}
