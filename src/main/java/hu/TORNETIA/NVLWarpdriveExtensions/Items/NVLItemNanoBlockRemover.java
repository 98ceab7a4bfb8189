/*
 * Binds a tool to one shipyard and lets it spend that shipyard's energy. setShipyardCoords must
 * run first: after checking that the block holds an NVLEntityShipyard that admits the player, it
 * stores the position in the stack's NBT under syx, syy and syz. useTool reads those keys back and
 * checks range, permission and active state. It then asks the shipyard's useTool to pay for the
 * removal and returns true only when that succeeds. Both methods act only on the server side. The
 * failure branches that clear the stored position write 0,0,0, which later reads as unconfigured.
 */
package hu.TORNETIA.NVLWarpdriveExtensions.Items;

import cpw.mods.fml.common.FMLCommonHandler;

import hu.TORNETIA.NVLWarpdriveExtensions.Common.NVLCommonFunctions;
import hu.TORNETIA.NVLWarpdriveExtensions.Common.NVLItem;
import hu.TORNETIA.NVLWarpdriveExtensions.Entities.NVLEntityShipyard;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class NVLItemNanoBlockRemover extends NVLItem {
	public NVLItemNanoBlockRemover(NVLCommonFunctions Common) {
		super(Common);
		this.setItemName("NVLNanoBlockRemover");
		func_111206_d("nvlwarpdriveextensions:nanoblockremover");
		func_77625_d(1);
	}

	/**
	 * Permission is checked by display name. If the block is missing or of another type, only a
	 * log line is written and any earlier coordinates stay in the stack.
	 */
	public void setShipyardCoords(World w, ItemStack is, int x, int y, int z, EntityPlayer user) {
		if (FMLCommonHandler.instance().getEffectiveSide().isServer()) {
			if (is.field_77990_d == null) {
				is.func_77982_d(new NBTTagCompound());
			}
			TileEntity e = w.func_147438_o(x, y, z);
			if (e != null) {
				if (e instanceof NVLEntityShipyard) {
					NVLEntityShipyard te = (NVLEntityShipyard) e;
					if (te.isUserAllowed(user.getDisplayName())) {
						is.field_77990_d.func_74768_a("syx", x);
						is.field_77990_d.func_74768_a("syy", y);
						is.field_77990_d.func_74768_a("syz", z);
						NVLCommonFunctions.addChatMessage(user, EnumChatFormatting.GREEN
								+ "Shipyard coordinates are saved in this tool!");
						// The coordinates are stored whether or not the shipyard is active;
						// activity only changes the advice sent.
						if (te.isActive()) {
							NVLCommonFunctions.addChatMessage(user, EnumChatFormatting.GREEN
									+ "You can use the Remover now!");
						} else {
							NVLCommonFunctions.addChatMessage(user, EnumChatFormatting.YELLOW
									+ "The Shipyard is not active.\n" + EnumChatFormatting.YELLOW
									+ "You must wait for the owner to activate it!");
						}
					} else {
						NVLCommonFunctions.addChatMessage(user, EnumChatFormatting.RED
								+ "You are not allowed to use this Shipyard!");
					}
				} else {
					logLine("setShipyardCoords: wrong enety type: " + e.toString());
				}
			} else {
				logLine("setShipyardCoords: null entity");
			}
		}

	}

	/**
	 * Returns false on the client and on every failure path; the caller gets true only after
	 * te.useTool() accepted the charge.
	 */
	public Boolean useTool(World w, ItemStack is, EntityPlayer user) {
		Boolean r = false;
		if (FMLCommonHandler.instance().getEffectiveSide().isServer()) {
			if (is.field_77990_d == null) {
				is.func_77982_d(new NBTTagCompound());
			}
			int x = is.field_77990_d.func_74762_e("syx");
			int y = is.field_77990_d.func_74762_e("syy");
			int z = is.field_77990_d.func_74762_e("syz");
			// Zero on all three axes means unconfigured, the same zeros the reset branches below write.
			if ((x == 0) && (y == 0) && (z == 0)) {
				NVLCommonFunctions.addChatMessage(user, EnumChatFormatting.YELLOW
						+ "This Remover tool is not configured!\n" + EnumChatFormatting.YELLOW
						+ "Please activate it on a Shipyard Controller.");
			} else {
				// The player must be within 50 blocks of the Shipyard on every axis
				if ((user.field_70165_t > x - 50) && (user.field_70165_t < x + 50) && (user.field_70163_u > y - 50)
						&& (user.field_70163_u < y + 50) && (user.field_70161_v > z - 50)
						&& (user.field_70161_v < z + 50)) {
					TileEntity e = w.func_147438_o(x, y, z);
					if (e != null) {
						if (e instanceof NVLEntityShipyard) {
							NVLEntityShipyard te = (NVLEntityShipyard) e;
							// Permission is checked again on every use, so a player removed from
							// the shipyard loses the configuration at the next attempt.
							if (te.isUserAllowed(user.getDisplayName())) {
								if (te.isActive()) {
									// A false result is reported as the shipyard lacking energy
									// for one block.
									if (te.useTool()) {
										r = true;
									} else {
										NVLCommonFunctions.addChatMessage(user, EnumChatFormatting.YELLOW
												+ "Not enough energy left in Shipyard to remove this Block!");
									}
								} else {
									NVLCommonFunctions.addChatMessage(user, EnumChatFormatting.YELLOW
											+ "The Shipyard is not active!\n" + EnumChatFormatting.YELLOW
											+ "You must wait for the owner to activate it.");
								}
							} else {
								NVLCommonFunctions.addChatMessage(user, EnumChatFormatting.RED
										+ "You are not allowed to use this Shipyard any more!\n"
										+ EnumChatFormatting.AQUA + "Removing Configuration.");
								is.field_77990_d.func_74768_a("syx", 0);
								is.field_77990_d.func_74768_a("syy", 0);
								is.field_77990_d.func_74768_a("syz", 0);
							}
						} else {
							// A block of another type keeps the stored coordinates; only the log
							// records it.
							logLine("setShipyardCoords: wrong entity type: " + e.toString());
						}
					} else {
						// With no tile entity at the stored position, the coordinates are cleared,
						// so the next use reports the tool as unconfigured.
						NVLCommonFunctions.addChatMessage(user, EnumChatFormatting.RED
								+ "The Shipyard is destroyed or this tool has wrong data!\n" + EnumChatFormatting.AQUA
								+ "Removing configuration.");
						is.field_77990_d.func_74768_a("syx", 0);
						is.field_77990_d.func_74768_a("syy", 0);
						is.field_77990_d.func_74768_a("syz", 0);
					}
				} else {
					// Bounds are strict: with the shipyard at x=100, a player at x=149.9 passes
					// but one at x=150.0 lands here.
					NVLCommonFunctions.addChatMessage(user, EnumChatFormatting.YELLOW
							+ "You are out of the Shipyard's range!");
				}
			}
		}
		return r;
	}

	@Override
	public void func_77622_d(ItemStack is, World world, EntityPlayer player) {
		// Gives a newly made stack an empty compound on the server, so later NBT writes have a
		// target.
		if ((FMLCommonHandler.instance().getEffectiveSide().isServer()) && (is.field_77990_d == null)) {
			is.func_77982_d(new NBTTagCompound());
		}
	}

}
