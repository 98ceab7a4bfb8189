// Stand-in for WarpDrive's ship core tile; not the real class: its name and mass.
package cr0s.warpdrive.block.movement;

import net.minecraft.tileentity.TileEntity;

public class TileEntityShipCore extends TileEntity {
	public String shipName = "";
	public int shipMass;
}
