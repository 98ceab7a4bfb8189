/*
 * Carries a ship controller's settings: mode, six extents, jump distance and direction, ship mass,
 * name, bfreq and player list. It converts them to and from one comma-separated line of 13 fields,
 * in the order toString writes them. The three text fields must contain no commas, or the field
 * count changes and the line is ignored. bfreq and playerlist start as null, which toString writes
 * as "null".
 */
package hu.TORNETIA.NVLWarpdriveExtensions.DataClasses;

public class NVLWarpControllerData {
    public int mode, distance, direction;
	public String name = "", bfreq, playerlist;

	// controller config part
	public int front, right, up, back, left, down;
    /**
     * -1 marks a mass that has not been loaded yet.
     */
    public int shipmass = -1;
    
	public NVLWarpControllerData () {
	}
	public NVLWarpControllerData (String line) {
		// A line that does not split into the expected count leaves every field at its default.
		this.fillDataFromString(line);
	}
	public NVLWarpControllerData (NVLWarpControllerData CopyFrom) {
		this.mode = CopyFrom.mode;
		this.front = CopyFrom.front;
		this.right = CopyFrom.right;
		this.up = CopyFrom.up;
		this.back = CopyFrom.back;
		this.left = CopyFrom.left;
		this.down = CopyFrom.down;
		this.distance = CopyFrom.distance;
		this.direction = CopyFrom.direction;
		this.name = CopyFrom.name;
		this.bfreq = CopyFrom.bfreq;
		this.playerlist = CopyFrom.playerlist;
		this.shipmass = CopyFrom.shipmass;
	}
	public NVLWarpControllerData (int newmode, int newfront, int newright, int newup, int newback, int newleft, int newdown, int newdistance, int newdirection, String newname, String newbfreq, String newplayerlist, int newMass) {
		this.mode = newmode;
		this.front = newfront;
		this.right = newright;
		this.up = newup;
		this.back = newback;
		this.left = newleft;
		this.down = newdown;
		this.distance = newdistance;
		this.direction = newdirection;
		this.name = newname;
		this.bfreq = newbfreq;
		this.playerlist = newplayerlist;
		this.shipmass = newMass;
	}
	
	public void fillDataFromString (String line) {
		// the appended ",-" keeps a trailing empty field from being dropped by split
		String[] params = (line+",-").split(",");
		// 13 fields plus the "-" sentinel make 14. For example "1,2,3,4,5,6,7,8,9,10,Ship,f,"
		// keeps an empty playerlist. Any other count changes nothing. A bad number throws partway
		// through, leaving the earlier fields already set.
		if (params.length==14) {
			this.mode = Integer.parseInt(params[0]);
			this.front = Integer.parseInt(params[1]);
			this.right = Integer.parseInt(params[2]);
			this.up = Integer.parseInt(params[3]);
			this.back = Integer.parseInt(params[4]);
			this.left = Integer.parseInt(params[5]);
			this.down = Integer.parseInt(params[6]);
			this.distance = Integer.parseInt(params[7]);
			this.direction = Integer.parseInt(params[8]);
			this.shipmass = Integer.parseInt(params[9]);
			this.name = params[10];
			this.bfreq = params[11];
			this.playerlist = params[12];
		}
	}
	
	@Override
	public String toString() {
		// This order must match the indexes read in fillDataFromString: mass comes before the
		// three text fields.
		return  this.mode+","+
			 	this.front+","+
				this.right+","+
			 	this.up+","+
				this.back+","+
				this.left+","+
				this.down+","+
				this.distance+","+
				this.direction+","+
				this.shipmass+","+
				this.name+","+
				this.bfreq+","+
				this.playerlist;
	}
}
