/*
 * Holds a dimension id, a block position and an orientation, where an orientation of -1 means none
 * is known. The object counts as valid only while y lies in 0..255, so reset, which sets y to -1,
 * leaves a fresh instance invalid until it is filled from a string, a TileEntity, another instance
 * or separate values. toString and fillDataFromString share the "dim,x,y,z,ori" format. The two
 * comparison methods ignore orientation.
 */
package hu.TORNETIA.NVLWarpdriveExtensions.DataClasses;

import net.minecraft.tileentity.TileEntity;

public class NVLCoordinates {
    public int dim, x, y, z, ori;

	public NVLCoordinates ()
	// default constructor
	{
		// After reset the instance is invalid, because y is -1.
		this.reset();
	}
	public NVLCoordinates (String line)
	// fill data from string "dim,x,y,z,ori" format
	{
		// Resetting first means a line with the wrong number of fields leaves the invalid defaults
		// in place.
		this.reset();
		this.fillDataFromString(line);
	}
	public NVLCoordinates (NVLCoordinates CopyFrom)
	// copy constructor
	{
		this.dim = CopyFrom.dim;
    	this.x = CopyFrom.x;
    	this.y = CopyFrom.y;
    	this.z = CopyFrom.z;
    	this.ori = CopyFrom.ori;
	}
	public NVLCoordinates (int Dimension, int ix, int iy, int iz, int io)
	// separate values constructor
	{
		this.setCoords(Dimension, ix, iy, iz, io);
	}
	public void setCoords(int Dimension, int ix, int iy, int iz, int io) {
		this.dim = Dimension;
		this.x = ix;
    	this.y = iy;
    	this.z = iz;
    	this.ori = io;
	}
	public NVLCoordinates (TileEntity te)
	// get coordinates from any TileEntity
	{
		this.getCoordsFromTileEntity(te);
	}

	public void fillDataFromString (String line) {
		// "0,10,64,-5" gives 4 fields, so ori becomes -1. Any other count leaves all fields
		// unchanged, and a part that is not a number makes parseInt throw.
		String[] params = line.split(",");
		if (params.length==4) {
		    this.dim = Integer.parseInt(params[0]);
		    this.x = Integer.parseInt(params[1]);
		    this.y = Integer.parseInt(params[2]);
		    this.z = Integer.parseInt(params[3]);
		    this.ori = -1;
		}
		if (params.length==5) {
		    this.dim = Integer.parseInt(params[0]);
		    this.x = Integer.parseInt(params[1]);
		    this.y = Integer.parseInt(params[2]);
		    this.z = Integer.parseInt(params[3]);
		    this.ori = Integer.parseInt(params[4]);
		}
	}
	
	public void copyCoordinates (NVLCoordinates Coords) {
		this.dim = Coords.dim;
    	this.x = Coords.x;
    	this.y = Coords.y;
    	this.z = Coords.z;
    	this.ori = Coords.ori;
	}
	
	public Boolean isValid () {
		// Only y is checked; dim, x and z can hold any value.
		return this.y>=0 && this.y<=255;
	}
	
	public void reset () {
		this.dim = -99999;
    	this.x = 0;
    	this.y = -1;
    	this.z = 0;
    	this.ori = -1;
	}
	
	@Override
	public String toString ()
	// convert to string in format "dim,x,y,z,ori"
	{
		// The text "invalid" has one field, so fillDataFromString would ignore it.
		if (this.isValid()) return dim+","+x+","+y+","+z+","+ori;
		else return "invalid";
	}
	
	public void getCoordsFromTileEntity (TileEntity e) {
        this.dim = e.func_145831_w().field_73011_w.field_76574_g;
        this.x = e.field_145851_c;
        this.y = e.field_145848_d;
        this.z = e.field_145849_e;
        // A tile entity carries no orientation here, so ori is set back to unknown.
        this.ori = -1;
	}
	/**
	 * The bounds are open: x and z must be within 7 blocks and y within 1 block. With this.x=100,
	 * check.x of 93 to 107 passes, while 92 or 108 fails.
	 */
	public boolean isCoordinatesNear (NVLCoordinates check) {
        // check distance between this and check
        return (check.dim==this.dim && 
        	    check.x>this.x-8 && check.x<this.x+8 &&
        	    check.y>this.y-2 && check.y<this.y+2 &&
        	    check.z>this.z-8 && check.z<this.z+8);
	}
	public boolean isMatch(NVLCoordinates check) {
        return (check.dim==this.dim && 
        	    check.x==this.x &&
        	    check.y==this.y &&
        	    check.z==this.z);
	}
}
