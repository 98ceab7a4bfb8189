/*
 * Starts a single-player game and checks what loading and server start leave behind. It covers
 * registered blocks, items, tile entities, the GUI handler and network channel, and the client
 * proxy. It also covers the NVL folder filled with the shipped structures and Docks.csv, both
 * commands registered, and the client and server log lines.
 */
package hu.TORNETIA.NVLWarpdriveExtensions;

import static org.junit.Assert.*;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;

import java.io.File;
import java.nio.file.Files;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.Game;

/** Loading the mod in a single-player game, through the launcher. */
public class LoadTest {
	static Game game;

	@BeforeClass
	public static void start() throws Exception {
		game = TestGame.start(false);
	}

	@Test
	public void loadRegistersBlocksItemsTilesGuiHandlerAndChannel() {
		String[] blocks = { "NVLDockingComputer", "NVLSuperiorGlass", "NVLNanoHull", "NVLNanoGlass", "NVLWDEHelp", "NVLShipyard",
				"NVLNanoChest", "NVLCCobblestone", "NVLSCobblestone" };
		// Each block must resolve under the mod prefix "NVLWarpdriveExtensions:" plus its name.
		for (String name : blocks) assertNotNull(name, Block.func_149684_b("NVLWarpdriveExtensions:" + name));
		assertSame(NVLWarpdriveExtensions.NVLNanoHull, Block.func_149684_b("NVLWarpdriveExtensions:NVLNanoHull"));
		// The remover item is looked up under the name "NVLConstructionFork".
		assertSame(NVLWarpdriveExtensions.NVLNanoBlockRemover, GameRegistry.findItem(NVLWarpdriveExtensions.MODID, "NVLConstructionFork"));
		assertSame(NVLWarpdriveExtensions.NVLHullPainter, GameRegistry.findItem(NVLWarpdriveExtensions.MODID, "NVLHullPainter"));
		assertSame(NVLWarpdriveExtensions.NVLItemLogo, GameRegistry.findItem(NVLWarpdriveExtensions.MODID, "NVLItemLogo"));
		assertSame(NVLWarpdriveExtensions.NVLGuiHandler, NetworkRegistry.INSTANCE.getGuiHandler(NVLWarpdriveExtensions.instance));
		assertNotNull(NVLWarpdriveExtensions.channel);
		assertTrue(NVLWarpdriveExtensions.proxy instanceof NVLProxyClient);
		// Tile entities save under their registered ids and load back from them.
		String[][] tiles = { { "1", "NVLEntityDockingComputer" }, { "2", "NVLEntityShipyard" }, { "3", "NVLEntityNanoChest" } };
		Block[] withTiles = { NVLWarpdriveExtensions.NVLDockingComputer, NVLWarpdriveExtensions.NVLShipyard, NVLWarpdriveExtensions.NVLNanoChest };
		for (int i = 0; i < 3; i++) {
			game.place(i, 10, 40, withTiles[i], 0);
			NBTTagCompound tag = new NBTTagCompound();
			game.world.func_147438_o(i, 10, 40).func_145841_b(tag);
			assertEquals(tiles[i][1], tag.func_74779_i("id"));
			// Saving to NBT and creating a tile from that tag must give back the same class, so
			// the id round-trips.
			assertSame(game.world.func_147438_o(i, 10, 40).getClass(), TileEntity.func_145827_c(tag).getClass());
		}
	}

	@Test
	public void serverStartExtractsStructuresRegistersCommandsAndCreatesDocks() throws Exception {
		File nvl = new File("saves/World/NVL");
		assertEquals("saves/World/NVL", NVLWarpdriveExtensions.instance.NVLFolderPath);
		// Changing the world's display name must not move the folder, which follows the save
		// folder name.
		game.server.worldName = "Copy of World"; // the folder keeps its own name
		assertEquals("saves/World/NVL", NVLWarpdriveExtensions.NVLCommon.createNVLFolder());
		// Each shipped structure must be copied byte for byte into the world's NVL folder.
		for (String s : new String[] { "ns_body", "ns_corridor_white", "ns_hub", "ns_power", "ns_solar_power", "ns_station", "ns_farm", "ns_storage" })
			assertArrayEquals(s, Files.readAllBytes(new File("../classes/structures/" + s + ".str").toPath()), Files.readAllBytes(new File(nvl, s + ".str").toPath()));
		assertTrue(new File(nvl, "Docks.csv").exists());
		assertTrue(game.server.commands.containsKey("nvlstructures"));
		assertTrue(game.server.commands.containsKey("wdehelp"));
		String log = new String(Files.readAllBytes(new File("logs/NVL/Logs.txt").toPath()));
		// Log lines start with C on the client and S on the server.
		assertTrue(log.contains("C [Root] FMLPreInitializationEvent: CLIENT"));
		assertTrue(log.contains("S [Root] onFMLServerStarting"));
	}
}
