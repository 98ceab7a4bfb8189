// Stand-in for FML's FMLNetworkEvent (Forge 1.7.10); not the real class.
package cpw.mods.fml.common.network;

import cpw.mods.fml.common.eventhandler.Event;
import cpw.mods.fml.common.network.internal.FMLProxyPacket;

import net.minecraft.network.NetHandlerPlayServer;

public class FMLNetworkEvent extends Event {
	/**
	 * Unlike FML's, this client event carries no net handler or network manager.
	 */
	public static class ClientCustomPacketEvent extends FMLNetworkEvent {
		public final FMLProxyPacket packet;

		public ClientCustomPacketEvent(FMLProxyPacket packet) { this.packet = packet; }
	}

	public static class ServerCustomPacketEvent extends FMLNetworkEvent {
		public final FMLProxyPacket packet;
		public final NetHandlerPlayServer handler;

		public ServerCustomPacketEvent(FMLProxyPacket packet, NetHandlerPlayServer handler) {
			this.packet = packet;
			this.handler = handler;
		}
	}
}
