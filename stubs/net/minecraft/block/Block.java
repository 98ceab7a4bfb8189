// Stand-in for Minecraft 1.7.10's Block with Forge's additions; not the real class. Each setter
// keeps its value in the field of the game's name.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.util.RegistryNamespaced;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * Unlike the game's Block, the constructor sets no full-cube bounds, so bounds stays null until
 * func_149676_a. It also leaves opacity at 0, where the game uses 255 for an opaque cube.
 * setHarvestLevel keeps one tool and level, not one for each of the 16 metadata values as Forge
 * does. func_149646_a skips the bounds tests, and func_149651_a registers no icon when no texture
 * name is set.
 */
public class Block {
	public static final RegistryNamespaced field_149771_c = new RegistryNamespaced();
	public static final SoundType field_149769_e = new SoundType("stone");
	public static final SoundType field_149777_j = new SoundType("metal");
	public static final SoundType field_149778_k = new SoundType("glass");

	public SoundType field_149762_H = field_149769_e;
	public final Material field_149764_J;
	public float field_149782_v, field_149781_w;
	public int field_149784_t, field_149786_r;
	public double[] bounds;
	public String harvestTool;
	public int harvestLevel;
	public String field_149768_d, field_149770_b;
	public CreativeTabs field_149772_a;
	protected IIcon field_149761_L;

	public Block(Material material) { this.field_149764_J = material; }

	public static Block func_149684_b(String name) { return (Block) field_149771_c.func_82594_a(name); }

	public Block func_149711_c(float hardness) { field_149782_v = hardness; return this; }

	public Block func_149752_b(float resistance) { field_149781_w = resistance * 3.0F; return this; }

	public Block func_149715_a(float light) { field_149784_t = (int) (15.0F * light); return this; }

	public Block func_149713_g(int opacity) { field_149786_r = opacity; return this; }

	public final void func_149676_a(float x1, float y1, float z1, float x2, float y2, float z2) {
		bounds = new double[] { x1, y1, z1, x2, y2, z2 };
	}

	public void setHarvestLevel(String tool, int level) { harvestTool = tool; harvestLevel = level; }

	public Block func_149672_a(SoundType sound) { field_149762_H = sound; return this; }

	public Block func_149658_d(String textureName) { field_149768_d = textureName; return this; }

	public Block func_149663_c(String name) { field_149770_b = name; return this; }

	public Block func_149647_a(CreativeTabs tab) { field_149772_a = tab; return this; }

	public CreativeTabs func_149708_J() { return field_149772_a; }

	public IIcon func_149691_a(int side, int meta) { return field_149761_L; }

	public void func_149651_a(IIconRegister reg) {
		if (field_149768_d != null) field_149761_L = reg.func_94245_a(field_149768_d);
	}

	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) { return false; }

	public void func_149699_a(World world, int x, int y, int z, EntityPlayer player) {}

	public void func_149695_a(World world, int x, int y, int z, Block neighbour) {}

	public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {}

	public int func_149645_b() { return 0; }

	public boolean func_149662_c() { return true; }

	public int func_149701_w() { return 0; }

	public boolean canRenderInPass(int pass) { return pass == func_149701_w(); }

	public boolean func_149646_a(IBlockAccess world, int x, int y, int z, int side) {
		return !world.func_147439_a(x, y, z).func_149662_c();
	}

	public Item func_149650_a(int meta, Random random, int fortune) { return Item.func_150898_a(this); }

	public int func_149745_a(Random random) { return 1; }

	public boolean hasTileEntity(int meta) { return false; }

	public TileEntity createTileEntity(World world, int meta) {
		return this instanceof ITileEntityProvider ? ((ITileEntityProvider) this).func_149915_a(world, meta) : null;
	}

	public static class SoundType {
		public final String field_150501_a;

		public SoundType(String name) { this.field_150501_a = name; }
	}
}
