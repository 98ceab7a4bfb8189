/*
 * Creative tab labelled "NVLToolsTab". getNVLTab reuses an existing tab with that label or builds
 * a new one, and the icon comes from the mod's registered logo item.
 */
package hu.TORNETIA.NVLWarpdriveExtensions.Common;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import hu.TORNETIA.NVLWarpdriveExtensions.NVLWarpdriveExtensions;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Items;
import net.minecraft.item.Item;

public class NVLToolsTab extends CreativeTabs
{
	public NVLToolsTab()
	{
		super("NVLToolsTab");
	}

	@SideOnly(Side.CLIENT)
	public Item func_78016_d()
	{
		Item i = GameRegistry.findItem(NVLWarpdriveExtensions.MODID,"NVLItemLogo");
		if(i == null)
		{
			// Used when no "NVLItemLogo" item is registered for this mod.
			i = Items.field_151046_w;
		}
    	return i;
	}
	
	@SideOnly(Side.CLIENT)
	public static CreativeTabs getNVLTab()
	{
		CreativeTabs r = null;
   	
		// The scan does not stop at a match, so with duplicate labels the last one wins. A new tab
		// is built only when none matches, so repeated calls reuse the first one created.
		for(int i=0;i<CreativeTabs.field_78032_a.length;i++)
		{
			if("NVLToolsTab".equals(CreativeTabs.field_78032_a[i].func_78013_b())) r = CreativeTabs.field_78032_a[i];
		}
		
		if(r == null) r = new NVLToolsTab();
		
		return r;
	}

}
