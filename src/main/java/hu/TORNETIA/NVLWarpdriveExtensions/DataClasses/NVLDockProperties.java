/*
 * Holds one saved dock, meaning its coordinates with orientation plus the owner, ship and dock
 * names, in the comma-separated line form used by Docks.csv. toString writes the same eight-field
 * layout that the parsing constructor reads, so a dock survives a save and reload. isValid needs
 * valid coordinates and three non-empty names.
 */
package hu.TORNETIA.NVLWarpdriveExtensions.DataClasses;

public class NVLDockProperties {
	private NVLCoordinates coords;
	private String ownerName = "", shipName = "", dockName = "";

	public NVLDockProperties (String line)
	// fill data from a Docks.csv line in "dim,x,y,z,ori,owner,ship,dock" format
	{
		this.coords = new NVLCoordinates();
		// String.split drops trailing empty fields, so "0,6,7,8,0,Player,Reg," yields seven parts
		// and is treated as malformed.
		String[] params = line.split(",");
		// Any field count other than eight leaves the default coordinates and the three empty
		// names, so isValid returns false. A non-numeric number field throws NumberFormatException
		// out of the constructor.
		if (params.length==8) {
			this.coords.setCoords(Integer.parseInt(params[0]), Integer.parseInt(params[1]),
					Integer.parseInt(params[2]), Integer.parseInt(params[3]), Integer.parseInt(params[4]));
			this.ownerName = params[5];
			this.shipName = params[6];
			this.dockName = params[7];
		}
	}
	public NVLDockProperties (NVLCoordinates Coords, String owner, String ship, String dock) {
		this.coords = new NVLCoordinates(Coords);
		this.ownerName = owner;
		this.shipName = ship;
		this.dockName = dock;
	}

	public NVLCoordinates getCoords () { return this.coords; }
	public String getOwnerName () { return this.ownerName; }
	public String getShipName () { return this.shipName; }
	public String getDockName () { return this.dockName; }

	public void updateDockName (String newName) { this.dockName = newName; }
	public void updateShipName (String newName) { this.shipName = newName; }
	/**
	 * Changes the held coordinates object, which getCoords returns by reference, so callers
	 * holding it see the change too.
	 */
	public void updateOrientation (int newOri) { this.coords.ori = newOri; }

	public boolean isValid () {
		return this.coords.isValid() && !this.ownerName.isEmpty() && !this.shipName.isEmpty() && !this.dockName.isEmpty();
	}

	@Override
	public String toString ()
	// convert to string in format "dim,x,y,z,ori,owner,ship,dock"
	{
		return this.coords.toString()+","+this.ownerName+","+this.shipName+","+this.dockName;
	}
}
