/*
 * Builds and reads custom packets on the mod's network channel for docking computers and
 * shipyards. Each packet starts with an int type tag, then the target block's coordinates as a
 * string, then fields that depend on the type. The create methods write these fields in the same
 * order the process methods read them back. On the client, the handler copies the received state
 * into the tile entity found at the coordinates; on the server, it looks up the sender's world and
 * applies requests only after comparing the sender's display name with the stored owner. Read and
 * write failures (IOException) are logged through the shared NVLCommonFunctions instance rather
 * than passed on.
 */
package hu.TORNETIA.NVLWarpdriveExtensions;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.network.FMLNetworkEvent;
import cpw.mods.fml.common.network.internal.FMLProxyPacket;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import hu.TORNETIA.NVLWarpdriveExtensions.Common.NVLCommonFunctions;
import hu.TORNETIA.NVLWarpdriveExtensions.DataClasses.NVLCoordinates;
import hu.TORNETIA.NVLWarpdriveExtensions.Entities.NVLEntityDockingComputer;
import hu.TORNETIA.NVLWarpdriveExtensions.Entities.NVLEntityShipyard;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import io.netty.buffer.Unpooled;

import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class NVLPacketHandler {
	
	/**
	 * Shared logging helper; logLine tags every message with this class's name.
	 */
	private NVLCommonFunctions Logger;
	
	/**
	 * Type tags written as the first int of every packet. Dock packets use tag 0 in both
	 * directions but carry different fields, so which reader applies depends on the side that
	 * receives the packet.
	 */
	private static final int PT_DOCK = 0;
	private static final int PT_SHIPY = 1;
	
	public NVLPacketHandler(NVLCommonFunctions Common) {
		Logger = Common;
	}	
	
	private void logLine(String msg) 
	{
		Logger.logLine("NVLPacketHandler", msg);	
	}
	
	/**
	 * Packets on other channels are ignored. The target world is the client's current world, so a
	 * packet aimed at another dimension is logged and dropped by the processors.
	 */
	@SideOnly(Side.CLIENT)
	@SubscribeEvent
	public void onClientPacket(FMLNetworkEvent.ClientCustomPacketEvent event) throws IOException {
		String channelName = event.packet.channel();
		if (channelName.equals(NVLWarpdriveExtensions.NETWORKCHANNELNAME)) {
			World w = Minecraft.func_71410_x().field_71441_e;
			ByteBuf buf = event.packet.payload();
			try {
				ByteBufInputStream bbis = new ByteBufInputStream(buf);
				int PacketType = bbis.readInt();
				// Two independent checks: a tag other than 0 or 1 reads nothing more and is
				// dropped without a log entry.
				if (PacketType == PT_DOCK) processDockClientPacket(w, bbis);
				if (PacketType == PT_SHIPY) processShipyardClientPacket(w, bbis);
				
				bbis.close();
			} catch (IOException e) {
				logLine("onClientPacket: Exception: " + e.toString());
			}
		}
	}

	/**
	 * Reads the three strings that createDockPacketForClient writes: coordinates, properties, then
	 * dock list. All fields are read before any check, so the whole payload is consumed even when
	 * the target is rejected.
	 */
	private void processDockClientPacket(World w, ByteBufInputStream bbis) {
		try {
			NVLCoordinates Coords = new NVLCoordinates(bbis.readUTF());
			String Props = bbis.readUTF();
			String DockList = bbis.readUTF();
			if (Coords.isValid()) {
				// The dimension stored in the coordinates must equal the dimension id of the
				// world's provider before the block lookup happens.
				if (Coords.dim == w.field_73011_w.field_76574_g) {
					TileEntity te = w.func_147438_o(Coords.x,Coords.y,Coords.z);
					if (te != null) {
						if (te instanceof NVLEntityDockingComputer) {
							((NVLEntityDockingComputer)te).fillDataFromString(Props);
							((NVLEntityDockingComputer)te).setDockList(DockList);
						} else {
							logLine("processDockClientPacket: TileEntity is NOT a NVLEntityDockingComputer instance!");
						}
					} else {
						logLine("processDockClientPacket: Could not find TileEntity at " + Coords.toString());
					}
				} else {
					logLine("processDockClientPacket: Target and world is not in the same dimension: " + Coords.dim + "," + w.field_73011_w.field_76574_g);
				}
			} else {
				logLine("processDockClientPacket: Self coordinates are invalid.");							
			}
		} catch ( IOException e ) {
			logLine("processDockClientPacket: Exception: " + e.toString());
		}
	}

	/**
	 * Reads the full layout written by createShipyardPacket, including the trailing EU int, which
	 * only this client-side reader uses.
	 */
	private void processShipyardClientPacket(World w, ByteBufInputStream bbis) {
		try {
			NVLCoordinates Coords = new NVLCoordinates(bbis.readUTF());
			String owner = bbis.readUTF();
			boolean state = bbis.readBoolean();
			String engineerList = bbis.readUTF();
			String userList = bbis.readUTF();
			int eu = bbis.readInt();
			if (Coords.isValid()) {
				if (Coords.dim == w.field_73011_w.field_76574_g) {
					TileEntity te = w.func_147438_o(Coords.x,Coords.y,Coords.z);
					if (te != null) {
						if (te instanceof NVLEntityShipyard) {
							NVLEntityShipyard e = (NVLEntityShipyard)te; 
							e.setOwner(owner);
							e.setEngineerList(engineerList);
							e.setClientData(state, userList, eu);
						} else {
							logLine("procesShipyardClientPacket: TileEntity is NOT a NVLEntityDockingComputer instance!");
						}
					} else {
						logLine("procesShipyardClientPacket: Could not find TileEntity at " + Coords.toString());
					}
				} else {
					logLine("procesShipyardClientPacket: Target and world is not in the same dimension: " + Coords.dim + "," + w.field_73011_w.field_76574_g);
				}
			} else {
				logLine("procesShipyardClientPacket: Self coordinates are invalid.");
			}
		} catch ( IOException e ) {
			logLine("procesShipyardClientPacket: Exception: " + e.toString());
		}
	}	
	
	/**
	 * Builds a client-to-server dock request. processDockServerPacket decides the action from the
	 * fields: an empty DockName asks for the dock list, an empty TargetName saves DockName,
	 * "DELETE" deletes DockName, and any other TargetName jumps to that dock. Returns null if
	 * writing fails.
	 */
	public FMLProxyPacket createDockServerPacket(NVLCoordinates SelfCoords, String Owner, String DockName, String TargetName) {
		ByteBufOutputStream bbos = new ByteBufOutputStream(Unpooled.buffer());
		FMLProxyPacket thePacket = null;
		try {
			bbos.writeInt(PT_DOCK);
			bbos.writeUTF(SelfCoords.toString());
			bbos.writeUTF(Owner);
			bbos.writeUTF(DockName);
			bbos.writeUTF(TargetName);
			// The packet wraps the bytes written so far, so every field must be written before
			// this line.
			thePacket = new FMLProxyPacket(bbos.buffer(), NVLWarpdriveExtensions.NETWORKCHANNELNAME);
			bbos.close();
		} catch (IOException e) {		
			logLine("createDockServerUpdatePacket Exception: " + e.toString());
		}
		return thePacket;
	}	
	
	/**
	 * Handles requests from players. The world is chosen from the sending player's current
	 * dimension, not from the coordinates in the packet.
	 */
	@SubscribeEvent
	public void onServerPacket(FMLNetworkEvent.ServerCustomPacketEvent event) throws IOException {
		String channelName = event.packet.channel();
		if (channelName.equals(NVLWarpdriveExtensions.NETWORKCHANNELNAME)) {
			EntityPlayerMP thePlayer = event.handler.field_147369_b;
			World w = null;
			// dedicated server or integrated (single player) server
			if (FMLCommonHandler.instance().getMinecraftServerInstance().func_71262_S()) {
				w = MinecraftServer.func_71276_C().func_71218_a(thePlayer.field_71093_bK);
			} else {
				w = Minecraft.func_71410_x().func_71401_C().func_71218_a(thePlayer.field_71093_bK);				
			}
			
			ByteBuf buf = event.packet.payload();
			// If no world is found for the player's dimension, the packet is dropped without a log
			// entry.
			if (w != null) {
				try {
					ByteBufInputStream bbis = new ByteBufInputStream(buf);
					int PacketType = bbis.readInt();
					if (PacketType == PT_DOCK) processDockServerPacket(w, bbis, thePlayer);
					if (PacketType == PT_SHIPY) processShipyardServerPacket(w, bbis, thePlayer);
					bbis.close();
				} catch (IOException e) {
					logLine("onServerPacket: Exception: " + e.toString());
				}	
			}
		}
	}
	
	
	/**
	 * Reads coordinates, owner, dock name and target name in the order written by
	 * createDockServerPacket.
	 */
	private void processDockServerPacket(World w, ByteBufInputStream bbis, EntityPlayerMP player) {
		try {
			NVLCoordinates Coords = new NVLCoordinates(bbis.readUTF());
			String Owner = bbis.readUTF();
			String DockName = bbis.readUTF();
			String TargetName = bbis.readUTF();
			if (Coords.isValid()) {
				if (Coords.dim == w.field_73011_w.field_76574_g) {
					TileEntity te = w.func_147438_o(Coords.x,Coords.y,Coords.z);
					if (te != null) {
						if (te instanceof NVLEntityDockingComputer) {
							// docks belong to the sending player alone
							if (!Owner.isEmpty() && Owner.equals(player.getDisplayName())) {
								if (!DockName.isEmpty()) {
									if (!TargetName.isEmpty()) {
										// Example: DockName "Home" with TargetName "DELETE"
										// deletes Home. DockName "Home" with TargetName "Base"
										// jumps to Base; DockName only has to be non-empty for
										// that branch.
										if (TargetName.equals("DELETE"))
											((NVLEntityDockingComputer)te).deleteDock(Owner, DockName, player);										
										else
											((NVLEntityDockingComputer)te).jumpToDock(Owner, TargetName);
									} else {
										((NVLEntityDockingComputer)te).updateDock(Owner, DockName, player);
									}
								} else {
									// empty dock name -> Send client side the gui update
									((NVLEntityDockingComputer)te).sendDockListToClient(Owner,player);
								}
							}
						} else {
							logLine("processDockServerPacket: TileEntity is NOT a NVLEntityDockingComputer instance!");
						}
					} else {
						logLine("processDockServerPacket: Could not find TileEntity at " + Coords.toString());
					}
				} else {
					logLine("processDockServerPacket: Target and world is not in the same dimension: " + Coords.dim + "," + w.field_73011_w.field_76574_g);
				}
			} else {
				logLine("processDockServerPacket: Self coordinates are invalid.");							
			}
		} catch ( IOException e ) {
			logLine("processDockServerPacket: Exception: " + e.toString());
		}
	}

	/**
	 * Builds the server-to-client dock update that processDockClientPacket reads. Returns null if
	 * writing fails.
	 */
	public FMLProxyPacket createDockPacketForClient(NVLCoordinates selfCoords, String Props, String DockList) {
		ByteBufOutputStream bbos = new ByteBufOutputStream(Unpooled.buffer());
		FMLProxyPacket thePacket = null;
		try {
			bbos.writeInt(PT_DOCK);
			bbos.writeUTF(selfCoords.toString());
			bbos.writeUTF(Props);
			bbos.writeUTF(DockList);
			thePacket = new FMLProxyPacket(bbos.buffer(), NVLWarpdriveExtensions.NETWORKCHANNELNAME);
			bbos.close();
		} catch (IOException e) {		
			logLine("createDockPacketForClient Exception: " + e.toString());
		}
		return thePacket;
	}	
	
	/**
	 * Reads the same fields as the client reader up to the user list and stops there, so a
	 * trailing EU int is left unread.
	 */
	private void processShipyardServerPacket(World w, ByteBufInputStream bbis, EntityPlayerMP player) {
		try {
			NVLCoordinates Coords = new NVLCoordinates(bbis.readUTF());
			String owner = bbis.readUTF();
			boolean state = bbis.readBoolean();
			String engineerList = bbis.readUTF();
			String userList = bbis.readUTF();
			if (Coords.isValid()) {
				if (Coords.dim == w.field_73011_w.field_76574_g) {
					TileEntity te = w.func_147438_o(Coords.x,Coords.y,Coords.z);
					if (te != null) {
						if (te instanceof NVLEntityShipyard) {
							NVLEntityShipyard e = (NVLEntityShipyard)te; 
							// only the owner may change the shipyard; anyone may ask for its state
							boolean isOwner = e.getClientOwner().equals(player.getDisplayName());
							// new owner name: the owner may drop it, and a player may claim one without owner
							if (!owner.isEmpty()) {
								// A non-empty owner field takes priority over every other command
								// in the packet. "-DELETE-" becomes an empty name, which only the
								// current owner may set. Example: a non-empty name is applied only
								// when the shipyard has no owner and that name equals the sender's
								// own display name; otherwise nothing changes.
								if (owner.equals("-DELETE-")) owner="";
								if (owner.isEmpty() ? isOwner : (e.getClientOwner().isEmpty() && owner.equals(player.getDisplayName()))) e.setOwner(owner);
							} else 
							// empty name string, but user name is a command
							if (userList.equals("-SETSTATE-")) {
								if (isOwner) {
									if (!state) {
										e.turnOff(player);
									} else {
										e.turnOn(player);
									}
								}
							} else 
							// empty engineer list -> SendClientUpdate
							if (engineerList.isEmpty()) {
								e.updateClient(player);
							} else if (isOwner) {
								// The marker "-DELETE-" clears the list; any other text replaces
								// it.
								if (engineerList.equals("-DELETE-")) {
									e.setEngineerList("");
								} else {
									e.setEngineerList(engineerList);					
								}
							}
						} else {
							logLine("processShipyardServerPacket: TileEntity is NOT a NVLEntityDockingComputer instance!");
						}
					} else {
						logLine("processShipyardServerPacket: Could not find TileEntity at " + Coords.toString());
					}
				} else {
					logLine("processShipyardServerPacket: Target and world is not in the same dimension: " + Coords.dim + "," + w.field_73011_w.field_76574_g);
				}
			} else {
				logLine("processShipyardServerPacket: Self coordinates are invalid.");							
			}
		} catch ( IOException e ) {
			logLine("processShipyardServerPacket: Exception: " + e.toString());
		}
	}

	/**
	 * Writes the full shipyard layout. processShipyardClientPacket reads every field;
	 * processShipyardServerPacket reads them up to the user list. Returns null if writing fails.
	 */
	public FMLProxyPacket createShipyardPacket(NVLCoordinates selfCoords, String Owner, boolean State, String EngineerList, String UserList, int EU) {
		ByteBufOutputStream bbos = new ByteBufOutputStream(Unpooled.buffer());
		FMLProxyPacket thePacket = null;
		try {
			bbos.writeInt(PT_SHIPY);
			bbos.writeUTF(selfCoords.toString());
			bbos.writeUTF(Owner);
			bbos.writeBoolean(State);
			bbos.writeUTF(EngineerList);
			bbos.writeUTF(UserList);
			bbos.writeInt(EU);
			thePacket = new FMLProxyPacket(bbos.buffer(), NVLWarpdriveExtensions.NETWORKCHANNELNAME);
			bbos.close();
		} catch (IOException e) {		
			logLine("createShipyardPacketForClient Exception: " + e.toString());
		}
		return thePacket;
	}	
	
	
	
}
