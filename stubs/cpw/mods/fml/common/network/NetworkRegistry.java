// Stand-in for FML's NetworkRegistry (Forge 1.7.10); not the real class. openGui works as FML's:
// from the server side the handler's server element becomes the player's open container and the
// client screen opens too; from the client side the client screen opens.
package cpw.mods.fml.common.network;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.world.World;

public class NetworkRegistry {
	public static final NetworkRegistry INSTANCE = new NetworkRegistry();
	private final Map<Object, IGuiHandler> guiHandlers = new HashMap<Object, IGuiHandler>();

	public void registerGuiHandler(Object mod, IGuiHandler handler) { guiHandlers.put(mod, handler); }

	public IGuiHandler getGuiHandler(Object mod) { return guiHandlers.get(mod); }

	public FMLEventChannel newEventDrivenChannel(String name) { return new FMLEventChannel(name); }

	public void openGui(EntityPlayer player, Object mod, int id, World world, int x, int y, int z) {
		IGuiHandler handler = guiHandlers.get(mod);
		Minecraft mc = Minecraft.func_71410_x();
		if (player instanceof EntityPlayerMP) {
			Object container = handler.getServerGuiElement(id, player, world, x, y, z);
			if (!(container instanceof Container)) return;
			player.field_71070_bA = (Container) container;
			if (mc == null) return;
			FMLCommonHandler.instance().effectiveSide = Side.CLIENT;
			try {
				Object screen = handler.getClientGuiElement(id, mc.field_71439_g, mc.field_71441_e, x, y, z);
				if (screen instanceof GuiScreen) mc.func_147108_a((GuiScreen) screen);
			} finally {
				FMLCommonHandler.instance().effectiveSide = Side.SERVER;
			}
		} else {
			Object screen = handler.getClientGuiElement(id, player, world, x, y, z);
			if (screen instanceof GuiScreen) mc.func_147108_a((GuiScreen) screen);
		}
	}
}
