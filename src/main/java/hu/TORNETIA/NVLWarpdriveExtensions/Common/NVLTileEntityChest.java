/*
 * Chest tile entity with the same location-tagged logLine, which writes through the mod's static
 * NVLCommon instance.
 */
package hu.TORNETIA.NVLWarpdriveExtensions.Common;

import hu.TORNETIA.NVLWarpdriveExtensions.NVLWarpdriveExtensions;

import net.minecraft.tileentity.TileEntityChest;

public class NVLTileEntityChest extends TileEntityChest
{
	protected void logLine(String msg)
	{
		String Loc = " Not yet set";
		// The location is available only after field_145850_b is set; until then the tag is " Not
		// yet set".
		if(field_145850_b != null) Loc = " at "+field_145850_b.field_73011_w.field_76574_g+":"+field_145851_c+"."+field_145848_d+"."+field_145849_e;
		NVLWarpdriveExtensions.NVLCommon.logLine(this.getClass().getSimpleName()+Loc,msg);
	}
}
