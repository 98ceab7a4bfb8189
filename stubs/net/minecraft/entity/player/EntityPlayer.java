// Stand-in for Minecraft 1.7.10's EntityPlayer with Forge's additions; not the real class. Chat
// sent to the player is kept in chat and printed.
package net.minecraft.entity.player;

import cpw.mods.fml.common.network.NetworkRegistry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

/**
 * The open container starts as null, and func_71053_j sets it back to null, where the game's
 * player falls back to its own inventory container.
 */
public class EntityPlayer extends Entity implements ICommandSender {
	public final InventoryPlayer field_71071_by = new InventoryPlayer();
	public Container field_71070_bA;
	public int field_71093_bK;
	public final List<String> chat = new ArrayList<String>();
	private final String name;

	public EntityPlayer(World world, String name) {
		super(world);
		this.name = name;
		this.field_71093_bK = world.field_73011_w.field_76574_g;
	}

	public String getDisplayName() { return name; }

	public String func_70005_c_() { return name; }

	public ItemStack func_70694_bm() { return field_71071_by.func_70448_g(); }

	public void func_145747_a(IChatComponent message) {
		chat.add(message.func_150260_c());
		System.out.println("[CHAT] " + message.func_150260_c().replaceAll("\u00a7.", ""));
	}

	public void openGui(Object mod, int id, World world, int x, int y, int z) {
		NetworkRegistry.INSTANCE.openGui(this, mod, id, world, x, y, z);
	}

	public void func_71053_j() { field_71070_bA = null; }
}
