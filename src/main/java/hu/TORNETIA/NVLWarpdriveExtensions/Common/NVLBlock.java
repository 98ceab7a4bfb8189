/*
 * Base block whose constructor applies a shared setup (strength values, full-cube bounds, pickaxe
 * level 0, a step sound) and prepares 16 texture-name slots. setIconName fills the slots, the
 * client registration method loads every non-empty one, and the per-side icon lookup chooses among
 * slots 0 to 2. Log lines go through the NVLCommonFunctions passed in, tagged with the runtime
 * class name.
 */
package hu.TORNETIA.NVLWarpdriveExtensions.Common;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class NVLBlock extends Block
{
	protected NVLCommonFunctions Logger = null;

	/**
	 * Common must be non-null, because setIconName reads its mod id before the constructor
	 * returns.
	 */
	public NVLBlock(Material mat, NVLCommonFunctions Common)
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
		// The slots are cleared to null and the empty string so that the registration loop can
		// call isEmpty on every slot.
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
	 * Index must be 0 to 15. Slot 0 also hands the bare Name, without the lowercased mod-id
	 * prefix, to the base block.
	 */
	protected void setIconName(int Index,String Name)
	{
		this.iconNames[Index] = Logger.getModID().toLowerCase()+":"+Name;
		if(Index == 0) this.func_149658_d(Name);
	}

	@SideOnly(Side.CLIENT)
	public IIcon func_149691_a(int side, int meta)
	{
		// A slot that is still null falls back to slot 0. For example, side 3 with only slot 0
		// filled returns slot 0, and side 1 with slot 1 filled returns slot 1.
		IIcon i = icons[0];
		if ((side == 1) && (icons[1] != null)) i = icons[1];
		if ((side > 1) && (icons[2] != null))  i = icons[2];
		return i;
	}

	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister reg)
	{
		for(int i = 0; i < MAXICONNUM; i ++)
		{
			// Empty slots are skipped and their icons stay null, which is what the fallback in the
			// lookup above relies on.
			if(!iconNames[i].isEmpty())
			{
				icons[i] = reg.func_94245_a(iconNames[i]);
			}
		}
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
	public int func_149701_w()
	{
		return super.func_149701_w();
	}

	@Override
	public boolean canRenderInPass(int pass)
	{
		return super.canRenderInPass(pass);
	}

}
