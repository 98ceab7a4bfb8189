// Stand-in for FML's FMLEventChannel (Forge 1.7.10); not the real class. Sent packets are queued
// and delivered at the host's next tick (deliverQueued), never inside the send call: server-bound
// ones as the server side, client-bound ones as the client side.
package cpw.mods.fml.common.network;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.common.network.internal.FMLProxyPacket;
import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;

public class FMLEventChannel {
	private static final List<Object[]> queue = new ArrayList<Object[]>();
	private final String name;
	private final EventBus bus = new EventBus();

	public FMLEventChannel(String name) { this.name = name; }

	public void register(Object handler) { bus.register(handler); }

	public void sendToServer(FMLProxyPacket packet) {
		EntityPlayerMP player = MinecraftServer.func_71276_C().getPlayer(Minecraft.func_71410_x().field_71439_g.getDisplayName());
		queue.add(new Object[] { bus, Side.SERVER, new FMLNetworkEvent.ServerCustomPacketEvent(packet, new NetHandlerPlayServer(player)) });
	}

	public void sendTo(FMLProxyPacket packet, EntityPlayerMP player) {
		Minecraft mc = Minecraft.func_71410_x();
		if (mc != null && mc.field_71439_g.getDisplayName().equals(player.getDisplayName())) sendToClient(packet);
	}

	public void sendToAll(FMLProxyPacket packet) {
		if (Minecraft.func_71410_x() != null) sendToClient(packet);
	}

	private void sendToClient(FMLProxyPacket packet) {
		queue.add(new Object[] { bus, Side.CLIENT, new FMLNetworkEvent.ClientCustomPacketEvent(packet) });
	}

	/** Called by the host's tick. */
	public static void deliverQueued() {
		List<Object[]> now = new ArrayList<Object[]>(queue);
		queue.clear();
		FMLCommonHandler fml = FMLCommonHandler.instance();
		Side before = fml.effectiveSide;
		try {
			for (Object[] d : now) {
				fml.effectiveSide = (Side) d[1];
				((EventBus) d[0]).post(d[2]);
			}
		} finally {
			fml.effectiveSide = before;
		}
	}
}
