// Stand-in for Minecraft 1.7.10's Item; not the real class. Each setter keeps its value in the
// field of the game's name.
package net.minecraft.item;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IIcon;
import net.minecraft.util.RegistryNamespaced;
import net.minecraft.world.World;

public class Item {
	public static final RegistryNamespaced field_150901_e = new RegistryNamespaced();
	static final Map<Block, Item> blockItems = new IdentityHashMap<Block, Item>();

	public int field_77777_bU = 64;
	public String field_77774_bZ, field_111218_cA;
	public CreativeTabs field_77701_a;
	public IIcon field_77791_bV;

	public static Item func_150898_a(Block block) { return blockItems.get(block); }

	public Item func_77655_b(String name) { field_77774_bZ = name; return this; }

	public Item func_111206_d(String textureName) { field_111218_cA = textureName; return this; }

	public Item func_77625_d(int size) { field_77777_bU = size; return this; }

	public Item func_77637_a(CreativeTabs tab) { field_77701_a = tab; return this; }

	public CreativeTabs func_77640_w() { return field_77701_a; }

	public int func_77639_j() { return field_77777_bU; }

	public void func_77622_d(ItemStack stack, World world, EntityPlayer player) {}

	/**
	 * Without a texture name the icon stays null; the game registers a placeholder icon name
	 * instead.
	 */
	public void func_94581_a(IIconRegister reg) {
		if (field_111218_cA != null) field_77791_bV = reg.func_94245_a(field_111218_cA);
	}
}
