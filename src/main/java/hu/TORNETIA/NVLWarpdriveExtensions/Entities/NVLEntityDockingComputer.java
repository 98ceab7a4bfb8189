package hu.TORNETIA.NVLWarpdriveExtensions.Entities;

import cpw.mods.fml.common.FMLCommonHandler;

import cr0s.warpdrive.block.movement.TileEntityShipController;
import cr0s.warpdrive.block.movement.TileEntityShipCore;

import hu.TORNETIA.NVLWarpdriveExtensions.Common.NVLTileEntity;
import hu.TORNETIA.NVLWarpdriveExtensions.DataClasses.NVLCoordinates;
import hu.TORNETIA.NVLWarpdriveExtensions.DataClasses.NVLWarpControllerData;
import hu.TORNETIA.NVLWarpdriveExtensions.NVLWarpdriveExtensions;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.DimensionManager;

public class NVLEntityDockingComputer extends NVLTileEntity {
	private static final int DOCKINGRANGE = 64;
	private NVLWarpControllerData WCData;
    private String shipName = "";
    public String dockList = "";
    private NVLCoordinates Coords = null; // the coordinates of this entity
	private NVLCoordinates WCCoords = null;
    private NVLCoordinates WCoreCoords = null;
            
    public NVLEntityDockingComputer() {
        super();
        this.Coords = new NVLCoordinates();
        this.WCData = new NVLWarpControllerData();
        this.WCCoords = new NVLCoordinates();
        this.WCoreCoords = new NVLCoordinates();
        shipName = "";
    }
  
    
    private void doFirstConfig () {
        this.Coords.getCoordsFromTileEntity(this);
    } 
    
    public NVLWarpControllerData getWCData() {
    	return this.WCData;
    }

    
    public Boolean hasValidConfig() {
    	return (this.WCCoords.isValid() && this.WCoreCoords.isValid());
    }


    public void setDockList (String newList) {
        // set the dock list (this is a callback from the client packet processing)
        this.dockList = newList;
    }

    public void fillDataFromString (String line) {
        // update the ship data according to a serialised string
        this.WCData.fillDataFromString(line);
    }

    public void requestSaveDock (String Owner, String newName) {
    	// request save the destination of the jump as newName
    	this.sendRequestToServer(Owner, newName, "");
    }
    public void requestDeleteDock (String Owner, String dockName) {
    	// request removal of the dock dockName
    	this.sendRequestToServer(Owner, dockName, "DELETE");
    }
    public void requestInitiateJump (String Owner, String dockName) {
    	// request jump to the dock destination defined by dockName in the Docks database
    	this.sendRequestToServer(Owner, dockName, dockName);
    }
    public void requestUpdate (String Owner) {
        this.sendRequestToServer(Owner, "", "");
    }
    private void sendRequestToServer (String Owner, String DockName, String TargetName) {
    	// if on client side, send a request message DockRequest to server with Owner name
        if (FMLCommonHandler.instance().getEffectiveSide().isClient()) {
            { // validate coordinates
		       if (! this.Coords.isValid()) this.doFirstConfig();
		       if (this.Coords.isValid()) {
		    	   this.WCData.playerlist="Request"; // just to switch the button appearance to Requested...
		           NVLWarpdriveExtensions.channel.sendToServer
		                (NVLWarpdriveExtensions.NVLPacketHandler.createDockServerPacket
		                 (this.Coords, Owner, DockName, TargetName));
		       } else {
		    	   this.logLine("sendRequestToServer: Coordinates are invalid!");
		       }
            }
        }
    }
    public void sendClientUpdate (EntityPlayerMP Player) {
        // sends coordinates (to identify the warp controller in the client) and data to the client
        if (FMLCommonHandler.instance().getEffectiveSide().isServer()) {
		       if (! this.Coords.isValid()) this.doFirstConfig();
		       if (this.Coords.isValid()) {
		           NVLWarpdriveExtensions.channel.sendTo
		             (NVLWarpdriveExtensions.NVLPacketHandler.createDockPacketForClient
		              (this.Coords, this.WCData.toString(), this.dockList), Player);
		       } else {
		    	   this.logLine("sendClientUpdate: self coordinates are invalid!");
		       }
        }
    }
    public void deleteDock (String Owner, String DockName, EntityPlayerMP Player) {
        // remove the given dock from the database and update the client
    	NVLWarpdriveExtensions.NVLDocks.removeDockByNames(Owner, this.WCData.name, DockName);
    	this.sendDockListToClient (Owner, Player);
    }
    public void jumpToDock (String owner, String targetName) {
        // initiate a jump to the given targetName dock
    	NVLCoordinates Target = NVLWarpdriveExtensions.NVLDocks.getDockCoordinatesByName(owner, this.WCData.name, targetName);
    	if (Target != null) {
    		if (Target.isValid()) doJump(Target); // jump
    		else this.logLine("jumpToDock: target coordinates are invalid!");
    	}
    	else {
    		this.logLine("jumpToDock: could not find dock for names: "+owner+","+this.WCData.name+","+targetName);
    	}
    }
    public void updateDock (String owner, String newTargetName, EntityPlayerMP player) {
        // update the given targetName dock with the current ship's coordinates
    	NVLWarpdriveExtensions.NVLDocks.addDock(this.WCoreCoords, owner, this.WCData.name, newTargetName);
    	this.sendDockListToClient (owner, player);
    }
    public void sendDockListToClient (String Owner, EntityPlayerMP player) {
        // assemble the dock list
    	this.dockList = getDockList(Owner, player);
        // send information
        this.sendClientUpdate(player);
    }
    private String getDockList (String owner, EntityPlayerMP player) {
    	// retrieve the list of docks for this ship
    	// returns a 'dock list' string: each dock entry extended with the
        // dimension name and a proximity flag (N, Y or S), separated by ';'
    	
    	// pick up current ship name
        this.getControllerInfo();
		String r = "";
		if (!this.shipName.equals(this.WCData.name) && !this.shipName.isEmpty()) {
			// ship has a new name, update internal id
			NVLWarpdriveExtensions.NVLDocks.renameShip(owner, this.shipName, this.WCData.name);
			this.shipName = this.WCData.name;
		}
		// to use the shipname for better identification
		String[] list = NVLWarpdriveExtensions.NVLDocks.getDockList(owner, this.WCData.name, this.Coords.dim).split(";");
		if (this.WCoreCoords.isValid()) {
			for(int i=0;i<list.length;i++) {
				String[] item = list[i].split(",");
				if (item.length==8) {
					int ddim = Integer.parseInt(item[0]);
		            String dname = DimensionManager.getProvider(ddim).func_80007_l();
		            String isNear = "N";
		            if (this.field_145850_b.field_73011_w.field_76574_g == ddim) {
						// apply short distance check (only in the same dim)
		            	int x = Integer.parseInt(item[1]); 
		            	int y = Integer.parseInt(item[2]); 
		            	int z = Integer.parseInt(item[3]);
						if (x<this.WCoreCoords.x+DOCKINGRANGE && x>this.WCoreCoords.x-DOCKINGRANGE &&
							y<this.WCoreCoords.y+DOCKINGRANGE && y>this.WCoreCoords.y-DOCKINGRANGE &&
							z<this.WCoreCoords.z+DOCKINGRANGE && z>this.WCoreCoords.z-DOCKINGRANGE) 
							isNear = "Y"; // dock is near, so we can activate it
						if (x==this.WCoreCoords.x && y==this.WCoreCoords.y && z==this.WCoreCoords.z) 
							isNear = "S"; // dock is at the current ship's location
		            }
					r += list[i]+","+dname+","+isNear+";";
				}
				else {
					this.logLine("getDockList: item invalid, has "+item.length+" elements instead of 8");
				}
			}
			
		}
		else {
			r = "NOCORE";
		}
        return r;
    }

    
    public void getControllerInfo () {
    	// locate the warp controller block near, and assemble all info
    	if (FMLCommonHandler.instance().getEffectiveSide().isServer()) {
		       if (! this.Coords.isValid()) this.doFirstConfig();
		// look for the warp controller in all 6 directions
		TileEntity e;

		e=this.field_145850_b.func_147438_o(this.field_145851_c+1, this.field_145848_d, this.field_145849_e);
		if (e!=null && e instanceof TileEntityShipController)
			loadControllerConfig((TileEntityShipController) e);
				
		e=this.field_145850_b.func_147438_o(this.field_145851_c-1, this.field_145848_d, this.field_145849_e);
		if (e!=null && e instanceof TileEntityShipController)
				loadControllerConfig((TileEntityShipController) e);

		e=this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d+1, this.field_145849_e);
		if (e!=null && e instanceof TileEntityShipController)
  			loadControllerConfig((TileEntityShipController) e);

		e=this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d-1, this.field_145849_e);
		if (e!=null && e instanceof TileEntityShipController)
  			loadControllerConfig((TileEntityShipController) e);

		e=this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d, this.field_145849_e+1);
		if (e!=null && e instanceof TileEntityShipController)
  			loadControllerConfig((TileEntityShipController) e);

		e=this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d, this.field_145849_e-1);
		if (e!=null && e instanceof TileEntityShipController)
  			loadControllerConfig((TileEntityShipController) e);
    	}
    }
    
    
    private void loadControllerConfig (TileEntityShipController c) {

    	// transform the given WarpController data into the local data
    	this.WCCoords.dim = this.field_145850_b.field_73011_w.field_76574_g;
    	this.WCCoords.x = c.field_145851_c;
    	this.WCCoords.y = c.field_145848_d;
    	this.WCCoords.z = c.field_145849_e;

		NBTTagCompound tag = new NBTTagCompound();
		c.func_145841_b(tag);

		this.WCData.mode = tag.func_74762_e("mode");
		this.WCData.front = tag.func_74762_e("front");
		this.WCData.right = tag.func_74762_e("right");
		this.WCData.up = tag.func_74762_e("up");
		this.WCData.back = tag.func_74762_e("back");
		this.WCData.left = tag.func_74762_e("left");
		this.WCData.down = tag.func_74762_e("down");
		this.WCData.distance = tag.func_74762_e("distance");
		this.WCData.direction = tag.func_74762_e("direction");
		this.WCData.playerlist = tag.func_74779_i("players");
		this.WCData.bfreq = tag.func_74779_i("bfreq");
		TileEntityShipCore core = findCoreBlock();
		if (core != null) {
			this.WCData.name = core.shipName;
			this.WCData.shipmass = core.shipMass;
			if (this.shipName.isEmpty()) this.shipName = this.WCData.name;
			this.WCData.direction = this.WCoreCoords.ori;
		}
		else {
			this.logLine("loadControllerConfig: could not find Core!");
		}
    
    }

    private TileEntityShipCore getCoreByTurn (int turn) {
    	// build x,y,z according to turn and use as target to search for the Core
		TileEntity r = null;
		int x=this.WCCoords.x, y=this.WCCoords.y, z=this.WCCoords.z;
		switch (turn) {
		case 0 : z++; break;
		case 1 : x--; break;
		case 2 : z--; break;
		case 3 : x++; break;
		}
		// check if a Core can be found at these coordinates, and remember its location
		r = this.field_145850_b.func_147438_o(x, y, z);
		if (r!=null && r instanceof TileEntityShipCore) 
			this.WCoreCoords.setCoords(this.field_145850_b.field_73011_w.field_76574_g, x, y, z, turn);
		else r=null;
		return (TileEntityShipCore)r;
    }

    private TileEntityShipCore findCoreBlock () {
		TileEntityShipCore r = null;
		if (this.WCCoords.isValid()) {
			this.WCoreCoords.reset();
			// try all possible directions (positive z, negative x, negative z, positive x)
			for(int i=0; i<4 && r==null; i++) r = getCoreByTurn(i);
		}
		return r;
    }


    private int transformToRelativeFront (int srcX, int srcZ, int tgtX, int tgtZ, int ori) {
    	// Relative front is (srcZ-tgtZ, tgtX-srcX) for ship in original orientation...
    	int r=0;
    	switch (ori) {
    		case 0: r = srcZ-tgtZ; break;
    		case 1: r = tgtX-srcX; break;
    		case 2: r = tgtZ-srcZ; break;
    		case 3: r = srcX-tgtX; break;
    	}
    	return r;
    }
    private int transformToRelativeRight (int srcX, int srcZ, int tgtX, int tgtZ, int ori) {
    	// Relative right is (tgtX-srcX, tgtZ-srcZ) for ship in original orientation...
    	int r=0;
    	switch (ori) {
    		case 0: r = tgtX-srcX; break;
    		case 1: r = tgtZ-srcZ; break;
    		case 2: r = srcX-tgtX; break;
    		case 3: r = srcZ-tgtZ; break;
    	}
    	return r;
    }
    
    public void doJump(NVLCoordinates Target) {
    	// activate the warp controller to the destination
    	if (this.WCCoords.isValid() && this.WCoreCoords.ori>=0 && this.WCoreCoords.ori<4) {
    		// retrieve the controller
    		TileEntity te = this.field_145850_b.func_147438_o(this.WCCoords.x, this.WCCoords.y, this.WCCoords.z);
    		if (te!=null) {
        		if (te instanceof TileEntityShipController) {
            		// we have a controller
        			TileEntityShipController wc = (TileEntityShipController)te;
            		// find the core identifying the right transforms
            		TileEntityShipCore Core = findCoreBlock();
            		if (Core != null) {
                		// rebuild the controller data with mode set to 1
            			NBTTagCompound t = new NBTTagCompound();
            			wc.func_145841_b(t);
            			// set the jump parameters
						int front = transformToRelativeFront
								(this.WCoreCoords.x, this.WCoreCoords.z, Target.x, Target.z, this.WCoreCoords.ori);
						t.func_74768_a("moveFront", front);
						int up = Target.y - this.WCoreCoords.y; 
						t.func_74768_a("moveUp", up);
						int right = transformToRelativeRight
								(this.WCoreCoords.x, this.WCoreCoords.z, Target.x, Target.z, this.WCoreCoords.ori);
						t.func_74768_a("moveRight", right);
						int turn = (Target.ori - this.WCoreCoords.ori+4)%4;
						t.func_74774_a("rotationSteps", (byte)turn);
						t.func_74768_a("mode", 1);
						// apply the changes
						wc.func_145839_a(t);
						// give go!
						wc.setJumpFlag(true);
						this.logLine("doJump ["+this.WCData.name+"] "+front+","+up+","+right+","+turn);
            		}
            		else {
            			this.logLine("doJump: Could not find Core");
            		}
         		}
        		else {
        			// wrong entity type!
        			this.logLine("doJump: wrong entity type "+te.toString());
        		}
    		}
    		else {
    			this.logLine("doJump: NULL entity at "+this.WCCoords.toString());
    		}
    	}
    	else {
    		this.logLine("doJump: Controller coordinates invalid!");
    	}
    }
    
    
    
    @Override
    public void func_145839_a(NBTTagCompound tag) {
        super.func_145839_a(tag);
    }
    
    @Override
    public void func_145841_b(NBTTagCompound tag) {
        super.func_145841_b(tag);
    }
    
	@Override
    public void func_145845_h() {
		if (! this.Coords.isValid()) this.doFirstConfig();
    }
}
