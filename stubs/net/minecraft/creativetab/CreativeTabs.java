// Stand-in for Minecraft 1.7.10's CreativeTabs; not the real class. A tab lists the registered
// items whose creative tab it is.
package net.minecraft.creativetab;

import java.util.Arrays;
import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public abstract class CreativeTabs {
	public static CreativeTabs[] field_78032_a = new CreativeTabs[0];
	private final String label;

	public CreativeTabs(String label) {
		this.label = label;
		field_78032_a = Arrays.copyOf(field_78032_a, field_78032_a.length + 1);
		field_78032_a[field_78032_a.length - 1] = this;
	}

	public String func_78013_b() { return label; }

	public abstract Item func_78016_d();

	public void func_78018_a(List<ItemStack> list) {
		for (Object item : Item.field_150901_e)
			if (((Item) item).func_77640_w() == this) list.add(new ItemStack((Item) item));
	}
}
