// Stand-in for FML's FMLCommonHandler (Forge 1.7.10); not the real class. The host (standin.Game)
// sets the physical side and, for each piece of code it runs, the effective side.
package cpw.mods.fml.common;

import cpw.mods.fml.relauncher.Side;
import net.minecraft.server.MinecraftServer;

public class FMLCommonHandler {
	private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
	public Side side = Side.CLIENT;
	public Side effectiveSide = Side.CLIENT;

	public static FMLCommonHandler instance() { return INSTANCE; }

	public Side getSide() { return side; }

	public Side getEffectiveSide() { return effectiveSide; }

	public MinecraftServer getMinecraftServerInstance() { return MinecraftServer.func_71276_C(); }
}
