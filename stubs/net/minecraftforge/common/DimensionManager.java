// Stand-in for Forge's DimensionManager (1.7.10); not the real class.
package net.minecraftforge.common;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldProvider;

public class DimensionManager {
	public static WorldProvider getProvider(int dimension) {
		return MinecraftServer.func_71276_C().func_71218_a(dimension).field_73011_w;
	}
}
