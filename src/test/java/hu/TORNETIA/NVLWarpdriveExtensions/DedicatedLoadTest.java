/*
 * Starts the game as a dedicated server and checks that there is no client and no creative tab. It
 * also checks that structures and Docks.csv land in the world folder, that the server proxy is
 * set, and that the server-side log line is written.
 */
package hu.TORNETIA.NVLWarpdriveExtensions;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import standin.Game;

/** Loading the mod on a dedicated server, through the launcher. */
public class DedicatedLoadTest {
	@Test
	public void dedicatedServerUsesWorldFolderAndMakesNoTab() throws Exception {
		Game game = TestGame.start(true);
		assertNull(game.mc);
		assertNull(NVLWarpdriveExtensions.NVLTab);
		assertTrue(new File("world/NVL/ns_hub.str").exists());
		assertTrue(new File("world/NVL/Docks.csv").exists());
		assertSame(NVLProxyServer.class, NVLWarpdriveExtensions.proxy.getClass());
		String log = new String(Files.readAllBytes(new File("logs/NVL/Logs.txt").toPath()));
		assertTrue(log.contains("S [Root] FMLPreInitializationEvent: SERVER"));
	}
}
