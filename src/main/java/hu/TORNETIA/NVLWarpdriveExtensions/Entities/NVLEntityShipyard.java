/*
 * Keeps one shipyard block's state: owner, comma-separated engineer list, active flag and stored
 * energy, saved to NBT on the server and mirrored to clients. The server side registers the block
 * as an energy sink, fills it only while active and writes the fill level into the block metadata.
 * A client that loads the block sends an update request, and repeats it every few ticks until
 * setClientData delivers a reply. Changes made on the server are pushed back to clients through
 * updateClients or updateClient.
 */
package hu.TORNETIA.NVLWarpdriveExtensions.Entities;

import cpw.mods.fml.common.FMLCommonHandler;

import hu.TORNETIA.NVLWarpdriveExtensions.Common.NVLCommonFunctions;
import hu.TORNETIA.NVLWarpdriveExtensions.Common.NVLTileEntity;
import hu.TORNETIA.NVLWarpdriveExtensions.DataClasses.NVLCoordinates;
import hu.TORNETIA.NVLWarpdriveExtensions.NVLWarpdriveExtensions;

import ic2.api.energy.event.EnergyTileLoadEvent;
import ic2.api.energy.event.EnergyTileUnloadEvent;
import ic2.api.energy.tile.IEnergySink;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumChatFormatting;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.ForgeDirection;

import org.apache.commons.lang3.StringUtils;

public class NVLEntityShipyard extends NVLTileEntity implements IEnergySink {
	/**
	 * Storage cap in EU; ten steps of 100000 feed the metadata level.
	 */
	private static final int MAXENERGY = 1000000;

	/**
	 * Left unset until the first update fills it from this tile, so an invalid value is what
	 * triggers doFirstConfig.
	 */
	private NVLCoordinates SelfCoords;
	private Boolean addedToEnergyNet = false;
	/**
	 * Client-side world time at which an unanswered update request is sent again; 0 means no
	 * request is pending.
	 */
	private long nextUpdate = 0;
	/**
	 * Comma-joined player names received from the server; only filled on the client.
	 */
	private String ClientUsers = "";
	private boolean Active = false;

	private int CurrentEnergy = 0;


	private String EngineerList = "";
	private String Owner = "";

	public NVLEntityShipyard(){
		SelfCoords = new NVLCoordinates();
	}

	/**
	 * Runs once the coordinates are invalid: the server joins the energy net and the client asks
	 * the server for current data.
	 */
	private void doFirstConfig(){
		this.SelfCoords.getCoordsFromTileEntity(this);

		if(FMLCommonHandler.instance().getEffectiveSide().isServer()) {
			addToEnergyNet();
		}
		if(FMLCommonHandler.instance().getEffectiveSide().isClient()) {
			sendUpdateRequestToServer();
		}
	}

	public void setOwner(String newOwner){
		this.Owner = newOwner;
		if(FMLCommonHandler.instance().getEffectiveSide().isServer()) {
			updateClients();
		}
	}
	public void setEngineerList(String newList){
		this.EngineerList = newList;
		if(FMLCommonHandler.instance().getEffectiveSide().isServer()) {
			updateClients();
		}
	}

	public boolean isActive(){
		return this.Active;
	}
	public String getClientOwner(){
		return this.Owner;
	}
	public String getClientUserList(){
		return this.ClientUsers;
	}
	public String getClientEngineerList(){
		return this.EngineerList;
	}
	public int getClientEnergy(){ return this.CurrentEnergy;}
	public Boolean getUpdateMode(){return (this.nextUpdate!=0);}
	/**
	 * Checks for an exact match against each comma-separated entry, with no trimming, so an entry
	 * " bob" does not match "bob"; an empty list always gives false.
	 */
	public Boolean isUserAllowed(String user){
		boolean r = false;
		if(!this.EngineerList.isEmpty()){
			String[] l = this.EngineerList.split(",");
			for(int i = 0; i < l.length && !r; i++){
				if(l[i].equals(user)){r = true;}
			}
		}

		return r;
	}

	/**
	 * Each use costs 1000 EU.
	 */
	public Boolean useTool(){
		Boolean r = false;
		// A use is a single click, so the metadata is simply set anew from the stored energy.
		if(this.CurrentEnergy>=1000){this.CurrentEnergy-=1000; r=true; this.setMeta();}
		return r;
	}

	///////////////////////////////////////////////////////////
	// Data controller functions
	///////////////////////////////////////////////////////////
	public void sendUpdateRequestToServer(){
		if(FMLCommonHandler.instance().getEffectiveSide().isClient()) {
			if(this.SelfCoords.isValid()) {
				NVLWarpdriveExtensions.channel.sendToServer(NVLWarpdriveExtensions.NVLPacketHandler.createShipyardPacket(SelfCoords, "", this.Active,"","",0));
				resetClientUpdateRequestCounter();
			}else{logLine("updateClient: self coordinates are invalid!");}
		}
	}
	public void sendUpdateToServer(String newOwner, Boolean newActive, String newEngineerList, String newUserList){
		if(FMLCommonHandler.instance().getEffectiveSide().isClient()) {
			if(this.SelfCoords.isValid()) {
				NVLWarpdriveExtensions.channel.sendToServer(NVLWarpdriveExtensions.NVLPacketHandler.createShipyardPacket(SelfCoords, newOwner, newActive, newEngineerList,newUserList,0));
				resetClientUpdateRequestCounter();
			}else{logLine("updateClient: self coordinates are invalid!");}
		}
	}
	/**
	 * Reply from the server; clearing nextUpdate stops further resend requests.
	 */
	public void setClientData(boolean newActive, String newUserList, int newEnergyAmount){
		if(FMLCommonHandler.instance().getEffectiveSide().isClient()) {
			this.Active = newActive;
			this.ClientUsers = newUserList;
			this.CurrentEnergy = newEnergyAmount;
			this.nextUpdate=0;
		}
	}
	/**
	 * Metadata is 0 when inactive, otherwise 1 plus the number of full 100000 EU steps, so 0 EU
	 * gives 1, 250000 gives 3 and 1000000 gives 11.
	 */
	private void setMeta(){
		if(FMLCommonHandler.instance().getEffectiveSide().isServer()) {
			int m = 0;
			if(this.Active){
				if(this.CurrentEnergy==0){
					m = 1;
				}
				m = 1 + this.CurrentEnergy / 100000;
			}
			// Writes m as the metadata of this block at its own position, with flag 2.
			this.field_145850_b.func_72921_c(this.field_145851_c, this.field_145848_d, this.field_145849_e,m,2);
		}
	}

	public void turnOff(EntityPlayerMP p){
		if(this.Active){
			this.Active = false;
			setMeta();
			if(p !=null) {
				NVLCommonFunctions.addChatMessage(p,EnumChatFormatting.GREEN+"Shipyard successfully turned OFF");
			}
			this.updateClients();
		}else{
			if(p !=null) {
				NVLCommonFunctions.addChatMessage(p,EnumChatFormatting.AQUA+"Shipyard is already OFF");
			}
		}
	}
	/**
	 * Refuses to activate while another active shipyard is inside the scanned box, even if this
	 * one is already on.
	 */
	public void turnOn(EntityPlayerMP p){
		if(!this.scanForOtherShipyard()){
			if(!this.Active){
				this.Active = true;
				setMeta();
				NVLCommonFunctions.addChatMessage(p,EnumChatFormatting.GREEN+"Shipyard successfully turned ON");
				this.updateClients();
			}else{
				NVLCommonFunctions.addChatMessage(p,EnumChatFormatting.AQUA+"Shipyard is already ON");
			}

		}else{
			NVLCommonFunctions.addChatMessage(p,EnumChatFormatting.RED+"Another active Shipyard found in range.\n"+EnumChatFormatting.RED+"Cannot activate!");
		}
	}
	/**
	 * Checks every tile from x-100 to x+99 and z-100 to z+99, and from y-100 to y+99 clamped to
	 * 0..255, stopping at the first other shipyard that reports isActive.
	 */
	private boolean scanForOtherShipyard(){
		boolean r = false;
		TileEntity e = null;
		for(int x = -100; x< 100 && !r; x++) {
			for (int z = -100; z < 100 && !r; z++) {

				int miny = this.field_145848_d - 100;
				if(miny<0){miny = 0;}
				int maxy = this.field_145848_d + 100;
				if(maxy >255){maxy = 256;}
				for(int y = miny; y < maxy && !r; y++) {
					e = this.field_145850_b.func_147438_o(this.field_145851_c + x, y, this.field_145849_e + z);
					if (e != null && e != this && e instanceof NVLEntityShipyard) {
						r = ((NVLEntityShipyard) e).isActive();
					}
				}
			}
		}
		return r;
	}

	/**
	 * Player names from the server instance, sent to clients as one comma-separated string.
	 */
	private String getUsers(){
		String[] Names = FMLCommonHandler.instance().getMinecraftServerInstance().func_71213_z();
		logLine("getUsers: Lines: "+StringUtils.join(Names, ','));
		return StringUtils.join(Names, ',');
	}
	/**
	 * Broadcasts the full state to every client; updateClient sends the same packet to one player.
	 */
	public void updateClients(){
		if(FMLCommonHandler.instance().getEffectiveSide().isServer()) {
			if(this.SelfCoords.isValid()) {
				NVLWarpdriveExtensions.channel.sendToAll(NVLWarpdriveExtensions.NVLPacketHandler.createShipyardPacket(SelfCoords, this.Owner, this.Active, this.EngineerList,getUsers(), this.CurrentEnergy));
			}else{logLine("updateClients: self coordinates are invalid!");}
		}
	}
	public void updateClient(EntityPlayerMP p){
		if(FMLCommonHandler.instance().getEffectiveSide().isServer()) {
			if(this.SelfCoords.isValid()) {
				NVLWarpdriveExtensions.channel.sendTo(NVLWarpdriveExtensions.NVLPacketHandler.createShipyardPacket(SelfCoords, this.Owner, this.Active, this.EngineerList,getUsers(), this.CurrentEnergy), p);
			}else{logLine("updateClient: self coordinates are invalid!");}
		}
	}
	/**
	 * Restores the fields saved under the keys written by func_145841_b; coordinates are not
	 * stored and are rebuilt by doFirstConfig.
	 */
	@Override
	public void func_145839_a(NBTTagCompound tag) {
		super.func_145839_a(tag);
		this.Owner = tag.func_74779_i("owner");
		this.EngineerList = tag.func_74779_i("eng");
		this.CurrentEnergy = tag.func_74762_e("eu");
		this.Active = tag.func_74767_n("act");
	}

	@Override
	public void func_145841_b(NBTTagCompound tag) {
		super.func_145841_b(tag);
		tag.func_74778_a("owner", this.Owner);
		tag.func_74778_a("eng", this.EngineerList);
		tag.func_74768_a("eu", this.CurrentEnergy);
		tag.func_74757_a("act", this.Active);
	}

	/**
	 * Five ticks after a request, if no reply has cleared nextUpdate, the tick method sends it
	 * again.
	 */
	public void resetClientUpdateRequestCounter(){
		this.nextUpdate=this.field_145850_b.func_82737_E()+5;}

	@Override
	public void func_145845_h() {
		if(!SelfCoords.isValid()){doFirstConfig();}

		// Only a pending request whose deadline has passed is resent.
		if((nextUpdate>0)&&(nextUpdate<this.field_145850_b.func_82737_E())){
			sendUpdateRequestToServer();
		}
	}


	/**
	 * Posts the load event at most once while registered, and not for a tile whose field_145846_f
	 * is set.
	 */
	private void addToEnergyNet(){
		if(FMLCommonHandler.instance().getEffectiveSide().isServer()) {
			if(!this.addedToEnergyNet && !this.field_145846_f){
				MinecraftForge.EVENT_BUS.post(new EnergyTileLoadEvent(this));
				this.addedToEnergyNet = true;
			}
		}
	}

	/**
	 * Leaving the energy net also switches the shipyard off and resets its metadata to 0.
	 */
	private void removeFromEnergyNet(String reason){
		if(FMLCommonHandler.instance().getEffectiveSide().isServer()) {
			MinecraftForge.EVENT_BUS.post(new EnergyTileUnloadEvent(this));
			this.addedToEnergyNet = false;
			this.Active = false;
			setMeta();
		}
	}

	@Override
	public void onChunkUnload() {
		removeFromEnergyNet("onChunkUnload");
		super.onChunkUnload();
	}

	@Override
	public void func_145843_s() {
		removeFromEnergyNet("invalidate");
		super.func_145843_s();
	}



	public boolean acceptsEnergyFrom(TileEntity emitter, ForgeDirection direction) {
		return true;
	}

	/**
	 * An inactive shipyard asks for nothing; an active one asks for the room left below MAXENERGY.
	 */
	public double getDemandedEnergy() {
		return (this.Active?(MAXENERGY - this.CurrentEnergy):0);
	}

	public int getSinkTier() {
		return 2;
	}

	// Returns the amount of energy that could not be stored
	public double injectEnergy(ForgeDirection directionFrom, double amount, double voltage) {
		// An inactive shipyard stores nothing and returns the whole amount.
		int r = (int) amount;
		if(this.Active) {
			r = 0;
			// Example: 950000 stored plus 100000 injected gives 1050000, so 50000 is returned,
			// 1000000 is kept, and the step moves from 9 to 10, which updates the metadata.
			int metaVal = this.CurrentEnergy / 100000;
			this.CurrentEnergy += amount;
			if (this.CurrentEnergy > MAXENERGY) {
				r = this.CurrentEnergy - MAXENERGY;
				this.CurrentEnergy = MAXENERGY;
			}
			int newMetaVal = this.CurrentEnergy / 100000;
			if (metaVal != newMetaVal) {
				this.setMeta();
			}
		}
		return r;
	}

}
