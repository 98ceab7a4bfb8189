/*
 * Runs /nvlstructures and /wdehelp through the Game harness as a player would type them. Each test
 * stands the player at a position and yaw, runs the command, and checks the chat lines it added
 * and the blocks in the world. pos converts right, up and forward offsets for yaw 90*d into world
 * coordinates the same way the command is expected to, so block checks are independent of the
 * mod's own turning code.
 */
package hu.TORNETIA.NVLWarpdriveExtensions;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.command.ICommandSender;
import net.minecraft.init.Blocks;
import net.minecraft.util.IChatComponent;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.Game;

/** The server commands /nvlstructures and /wdehelp, typed in the game. */
public class CommandsTest {
	static Game game;

	@BeforeClass
	public static void start() throws Exception {
		game = TestGame.start(false);
	}

	/** Stands the player at x,y,z with the yaw, runs the command and returns the chat it got. */
	static String run(double x, double z, float yaw, String cmd) {
		// The height is fixed at 64, so the anchor's y is always 64.
		game.player.field_70165_t = x;
		game.player.field_70163_u = 64;
		game.player.field_70161_v = z;
		game.player.field_70177_z = yaw;
		// Remembers the chat length so only the lines this command added are returned.
		int n = game.player.chat.size();
		game.command(cmd);
		return String.join("\n", game.player.chat.subList(n, game.player.chat.size()));
	}

	/** The place r to the right, u up and f forward of the anchor, facing yaw 90*d. */
	static int[] pos(int ax, int az, int d, int r, int u, int f) {
		// fx,fz is the forward step for yaw 90*d: d 0 gives +z, 1 gives -x, 2 gives -z, 3 gives
		// +x. Right is (-fz, fx). For example, d 1, r 1, f 2 gives ax-2 and az-1.
		int fx = new int[] { 0, -1, 0, 1 }[d], fz = new int[] { 1, 0, -1, 0 }[d];
		return new int[] { ax - fz * r + fx * f, 64 + u, az + fx * r + fz * f };
	}

	static void put(int[] p, Block b, int meta) {
		game.place(p[0], p[1], p[2], b, meta);
	}

	static void has(int[] p, Block b, int meta) {
		String at = p[0] + "," + p[1] + "," + p[2];
		assertSame(at, b, game.world.func_147439_a(p[0], p[1], p[2]));
		assertEquals(at, meta, game.world.func_72805_g(p[0], p[1], p[2]));
	}

	@Test
	public void buildPlacesTheHubInFrontTurnedToTheFacing() throws Exception {
		// Reads the shipped hub file relative to the working directory and checks every cell of
		// every box line.
		List<String> lines = Files.readAllLines(new File("../classes/structures/ns_hub.str").toPath());
		for (int d = 0; d < 4; d++) {
			// Negative, fractional places: the anchor is the block the player stands in.
			int ax = 100 * d - 50;
			// The hub totals 96 placed cells, the sum of its box volumes.
			assertTrue(run(ax + 0.5, -20.3, 90 * d, "/nvlstructures build ns_hub").contains("96 blocks"));
			for (String line : lines) {
				String[] p = line.split(",");
				int[] v = new int[6];
				for (int i = 0; i < 6; i++) v[i] = Integer.parseInt(p[i]);
				for (int i = 0; i < v[3]; i++)
					for (int j = 0; j < v[4]; j++)
						for (int k = 0; k < v[5]; k++)
							has(pos(ax, -21, d, v[0] + i, v[1] + j, v[2] + k), Block.func_149684_b(p[6]), Integer.parseInt(p[7]));
			}
			// Checks one cell in front of the anchor that the hub must leave as
			// Blocks.field_150350_a.
			has(pos(ax, -21, d, 0, 0, 2), Blocks.field_150350_a, 0);
		}
	}

	@Test
	public void saveThenBuildElsewhereGivesTheBlocksBack() throws Exception {
		Block hull = NVLWarpdriveExtensions.NVLNanoHull, glass = NVLWarpdriveExtensions.NVLNanoGlass;
		Block chest = NVLWarpdriveExtensions.NVLNanoChest;
		// Saved facing one way, built facing the next, all four ways: the shape is not symmetric.
		for (int d = 0; d < 4; d++) {
			// e is the next facing, wrapping 3 to 0, so every save facing is rebuilt under a
			// different one.
			int x = 100 * d, e = (d + 1) % 4;
			put(pos(x, 200, d, 0, 0, 1), hull, 5);
			put(pos(x, 200, d, 1, 1, 3), glass, 12);
			put(pos(x, 200, d, 1, 0, 2), chest, 0);
			put(pos(x, 200, d, 0, 0, 4), hull, 1); // outside the box
			// The 2 by 2 by 3 box covers right 0..1, up 0..1 and forward 1..3, so exactly the
			// three placed blocks are saved.
			assertTrue(run(x + 0.5, 200.5, 90 * d, "/nvlstructures save twin 2 2 3").contains("3 blocks"));
			// One file line per saved block.
			assertEquals(3, Files.readAllLines(new File("saves/World/NVL/twin.str").toPath()).size());
			assertTrue(run(x + 0.5, 400.5, 90 * e, "/nvlstructures build twin").contains("3 blocks"));
			has(pos(x, 400, e, 0, 0, 1), hull, 5);
			has(pos(x, 400, e, 1, 1, 3), glass, 12);
			has(pos(x, 400, e, 1, 0, 2), chest, 0);
			has(pos(x, 400, e, 0, 0, 4), Blocks.field_150350_a, 0);
			// An empty cell inside the box must stay empty after building.
			has(pos(x, 400, e, 0, 1, 2), Blocks.field_150350_a, 0);
		}
	}

	@Test
	public void wdehelpWritesALineForEachBlockAndTool() {
		String said = run(0, 0, 0, "/wdehelp");
		for (String s : new String[] { "Docking Computer", "Shipyard", "Nano Block Remover", "Hull Painter", "Nano Hull", "Nano Glass",
				"Clear Hull Glass", "Nano Chest", "Compressed", "Super Dense Cobblestone", "Help Block" })
			assertTrue(s, said.contains(s));
		assertTrue(said, said.split("\n").length >= 10);
	}

	@Test
	public void wrongUseAnswersInChat() {
		assertTrue(run(0, 0, 0, "/nvlstructures build nothing").contains("Unknown structure: nothing"));
		for (String c : new String[] { "/nvlstructures", "/nvlstructures build", "/nvlstructures save s 1 x 1",
				"/nvlstructures save s 1 1", "/nvlstructures load ns_hub" })
			assertTrue(c, run(0, 0, 0, c).contains("Usage"));
		// A non-numeric size must stop before the file is written.
		assertFalse(new File("saves/World/NVL/s.str").exists());
		final List<String> got = new ArrayList<String>();
		// A non-player sender, which the command must refuse.
		final ICommandSender console = new ICommandSender() {
			public String func_70005_c_() { return "Server"; }

			public void func_145747_a(IChatComponent m) { got.add(m.func_150260_c()); }
		};
		game.asServer(() -> game.server.executeCommand(console, "/nvlstructures build ns_hub"));
		assertTrue(got.toString(), got.toString().contains("Only a player"));
	}
}
