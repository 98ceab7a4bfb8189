/*
 * Tile-entity base whose logLine tags each message with the class name and, once a world is
 * assigned, a location. It logs through the mod's static NVLCommon, not through the Logger field.
 */
package hu.TORNETIA.NVLWarpdriveExtensions.Common;

import hu.TORNETIA.NVLWarpdriveExtensions.NVLWarpdriveExtensions;

import net.minecraft.tileentity.TileEntity;

public class NVLTileEntity extends TileEntity
{
	protected NVLCommonFunctions Logger = null;
	protected void logLine(String msg)
	{
		String Loc = " Not yet set";
		// The tag reads " at id:x.y.z", built from the world's provider id field and the three
		// position fields; before field_145850_b is assigned it stays " Not yet set".
		if(field_145850_b != null) Loc = " at "+field_145850_b.field_73011_w.field_76574_g+":"+field_145851_c+"."+field_145848_d+"."+field_145849_e;
		NVLWarpdriveExtensions.NVLCommon.logLine(this.getClass().getSimpleName()+Loc,msg);
	}
}
