// Stand-in for Minecraft 1.7.10's ItemStack; not the real class. Saved as the game does: the
// item's name under "id", "Count" as a byte, "Damage" and the tag under "tag".
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;

public final class ItemStack {
	public int field_77994_a;
	public NBTTagCompound field_77990_d;
	private final Item item;
	private int field_77991_e;

	public ItemStack(Item item) { this(item, 1, 0); }

	public ItemStack(Item item, int size) { this(item, size, 0); }

	public ItemStack(Item item, int size, int damage) {
		this.item = item;
		this.field_77994_a = size;
		this.field_77991_e = damage;
	}

	public ItemStack(Block block) { this(block, 1, 0); }

	public ItemStack(Block block, int size) { this(block, size, 0); }

	public ItemStack(Block block, int size, int damage) { this(Item.func_150898_a(block), size, damage); }

	public Item func_77973_b() { return item; }

	public int func_77960_j() { return field_77991_e; }

	public int func_77976_d() { return item.func_77639_j(); }

	public void func_77982_d(NBTTagCompound tag) { field_77990_d = tag; }

	public ItemStack func_77979_a(int amount) {
		ItemStack part = new ItemStack(item, amount, field_77991_e);
		if (field_77990_d != null) part.field_77990_d = field_77990_d.copy();
		field_77994_a -= amount;
		return part;
	}

	public ItemStack func_77946_l() {
		ItemStack copy = new ItemStack(item, field_77994_a, field_77991_e);
		if (field_77990_d != null) copy.field_77990_d = field_77990_d.copy();
		return copy;
	}

	public NBTTagCompound func_77955_b(NBTTagCompound tag) {
		// Stores the registry name as "id"; the game stores the item's numeric id as a short.
		tag.func_74778_a("id", Item.field_150901_e.func_148750_c(item));
		tag.func_74774_a("Count", (byte) field_77994_a);
		tag.func_74777_a("Damage", (short) field_77991_e);
		if (field_77990_d != null) tag.func_74782_a("tag", field_77990_d.copy());
		return tag;
	}

	public static ItemStack func_77949_a(NBTTagCompound tag) {
		// Reads "id" as that name, and keeps a negative damage, which the game raises to 0.
		Item item = (Item) Item.field_150901_e.func_82594_a(tag.func_74779_i("id"));
		if (item == null) return null;
		ItemStack stack = new ItemStack(item, tag.func_74771_c("Count"), tag.func_74765_d("Damage"));
		if (tag.func_74764_b("tag")) stack.field_77990_d = tag.func_74775_l("tag");
		return stack;
	}

	public String toString() { return field_77994_a + "x" + Item.field_150901_e.func_148750_c(item) + "@" + field_77991_e; }
}
