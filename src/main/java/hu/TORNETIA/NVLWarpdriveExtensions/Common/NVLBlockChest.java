/*
 * Chest variant of NVLBlock: version goes straight to the BlockChest constructor, and the rest
 * repeats NVLBlock's setup, the 16 texture-name slots, the logging through the given
 * NVLCommonFunctions and the per-side icon choice. Names are set in slots first and are turned
 * into icons only when the client registration method runs.
 */
package hu.TORNETIA.NVLWarpdriveExtensions.Common;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.Block;
import net.minecraft.block.BlockChest;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.util.IIcon;

public class NVLBlockChest extends BlockChest
{
	protected NVLCommonFunctions Logger = null;

	public NVLBlockChest(int version, NVLCommonFunctions Common)
	{
		super(version);
		this.Logger = Common;
		this.func_149711_c(2.0F);
		this.func_149752_b(10.0F);
		this.func_149715_a(0.0F);
		this.func_149713_g(0);
		this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
		setHarvestLevel("pickaxe", 0);
		this.func_149672_a(Block.field_149769_e);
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
	 * Valid indexes are 0 to 15. Only slot 0 also sets the base block's texture name, and it uses
	 * Name without the mod-id prefix.
	 */
	protected void setIconName(int Index,String Name)
	{
		this.iconNames[Index] = Logger.getModID().toLowerCase()+":"+Name;
		if(Index == 0) this.func_149658_d(Name);
	}

	@SideOnly(Side.CLIENT)
	public IIcon func_149691_a(int side, int meta)
	{
		// Side 1 maps to slot 1 and sides 2 and up map to slot 2, each only when that slot is
		// loaded; every other case returns slot 0.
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
			if(!iconNames[i].isEmpty())
			{
				icons[i] = reg.func_94245_a(iconNames[i]);
			}
		}
	}

}
