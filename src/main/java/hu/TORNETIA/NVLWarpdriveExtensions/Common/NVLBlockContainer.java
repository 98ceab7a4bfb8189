/*
 * Container block base with the same constructor setup, texture slots and class-tagged logging as
 * NVLBlock. By default it reports no tile entity, and its tile-entity factory returns null, so
 * instances behave like plain blocks until a subclass overrides those two. The remaining overrides
 * pass straight through to BlockContainer.
 */
package hu.TORNETIA.NVLWarpdriveExtensions.Common;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class NVLBlockContainer extends BlockContainer
{
	protected NVLCommonFunctions Logger = null;

	/**
	 * Logger is assigned before setIconName runs, because that method builds the slot name from
	 * Logger's mod id.
	 */
	public NVLBlockContainer(Material mat, NVLCommonFunctions Common)
	{
		super(mat);
		this.Logger = Common;
		this.func_149711_c(2.0F);
		this.func_149752_b(10.0F);
		this.func_149715_a(0.0F);
		this.func_149713_g(0);
		this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
		setHarvestLevel("pickaxe", 0);
		this.func_149672_a(Block.field_149769_e);
		// Each slot must hold a non-null string before the registration loop calls isEmpty on it.
		for(int i = 0; i < MAXICONNUM; i++)
		{
			this.icons[i] = null;
			this.iconNames[i] = "";
		}
		setIconName(0,"NVLLogo");
		setBlockNames("NVLBaseBlock","NVL's Base Block");
	}
	
	protected void logLine(String msg)
	{
		Logger.logLine(this.getClass().getSimpleName(),msg);
	}

	protected void setBlockNames(String blockName, String fullName)
	{
		this.func_149663_c(blockName);
	}
	
	
	private static final int MAXICONNUM = 16;
	protected IIcon icons[] = new IIcon[MAXICONNUM];
	protected String iconNames[] = new String[MAXICONNUM];
	/**
	 * An index outside 0 to 15 throws. The slot stores "modid:Name" with the mod id lowercased,
	 * while slot 0 also passes the plain Name to the base block.
	 */
	protected void setIconName(int Index,String Name)
	{
		this.iconNames[Index] = Logger.getModID().toLowerCase()+":"+Name;
		if(Index == 0) this.func_149658_d(Name);
	}

	@SideOnly(Side.CLIENT)
	public IIcon func_149691_a(int side, int meta)
	{
		// Lookup by side: for example side 0 gives slot 0, side 1 gives slot 1 if it is loaded,
		// and side 4 gives slot 2 if it is loaded, otherwise slot 0.
		IIcon i = icons[0];
		if ((side == 1) && (icons[1] != null)) i = icons[1];
		if ((side > 1) && (icons[2] != null))  i = icons[2];
		return i;
	}

	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister reg)
	{
		// Only slots given a name are registered; unnamed slots stay null.
		for(int i = 0; i < MAXICONNUM; i ++)
		{
			if(!iconNames[i].isEmpty())
			{
				icons[i] = reg.func_94245_a(iconNames[i]);
			}
		}
	}

	@Override
	public boolean hasTileEntity(int metadata)
	{
		return false;
	}

	@Override
	public TileEntity func_149915_a(World world, int meta) {
		return null;
	}

	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
		 return false;
	}

	@Override
	public int func_149645_b()
	{
		return super.func_149645_b();
	}

	@Override
	public boolean func_149662_c()
	{
		return super.func_149662_c();
	}

	@Override
	public boolean func_149646_a(IBlockAccess world, int x, int y, int z, int side)
	{
		return super.func_149646_a(world, x, y, z, side);
	}

}
