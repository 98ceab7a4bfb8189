/*
 * Drives the docking computer end to end through the Game harness. ship places a computer under a
 * ship controller with an optional core beside it, dock adds registry entries directly, and open
 * right-clicks and waits for the screen. Assertions read the drawn screen text, the Docks.csv
 * file, and the controller's settings NBT that a jump writes.
 */
package hu.TORNETIA.NVLWarpdriveExtensions;

import static org.junit.Assert.*;

import cr0s.warpdrive.WarpDrive;
import cr0s.warpdrive.block.movement.TileEntityShipController;
import cr0s.warpdrive.block.movement.TileEntityShipCore;
import hu.TORNETIA.NVLWarpdriveExtensions.DataClasses.NVLCoordinates;
import hu.TORNETIA.NVLWarpdriveExtensions.Entities.NVLEntityDockingComputer;
import hu.TORNETIA.NVLWarpdriveExtensions.Registries.NVLDockListRegistry;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import net.minecraft.nbt.NBTTagCompound;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.Game;

/** The docking computer: its screen, docks saved, deleted and jumped to, renames and reloads. */
public class DockingComputerTest {
	static Game g;
	static final Path CSV = Paths.get("saves/World/NVL/Docks.csv");
	/**
	 * The core's offset from the controller for each facing 0..3. Turn 2 puts the core at z-1 and
	 * the screen reads "Facing: South".
	 */
	static final int[] DX = { 0, -1, 0, 1 }, DZ = { 1, 0, -1, 0 };

	@BeforeClass
	public static void start() throws Exception {
		g = TestGame.start(false);
	}

	/** A docking computer at x,10,z under a ship controller; the core is on the controller's turn side (turn -1: none). */
	static TileEntityShipCore ship(int x, int z, int turn, String name) {
		// The computer sits directly below the controller.
		g.place(x, 10, z, NVLWarpdriveExtensions.NVLDockingComputer, 0);
		g.place(x, 11, z, WarpDrive.blockShipController, 0);
		if (turn < 0) return null;
		g.place(x + DX[turn], 11, z + DZ[turn], WarpDrive.blockShipCore, 0);
		TileEntityShipCore c = (TileEntityShipCore) g.world.func_147438_o(x + DX[turn], 11, z + DZ[turn]);
		c.shipName = name;
		// A fixed mass that the screen test expects to see as "Mass: 321".
		c.shipMass = 321;
		return c;
	}

	static NBTTagCompound controller(int x, int z) {
		// Returns the controller's live settings tag, so writes here are seen by the screen and
		// reads see the jump's values.
		return ((TileEntityShipController) g.world.func_147438_o(x, 11, z)).settings;
	}

	static void dock(String ship, String dock, int x, int y, int z, int ori) {
		// Every test dock is in dimension 0 and owned by "Player".
		NVLWarpdriveExtensions.NVLDocks.addDock(new NVLCoordinates(0, x, y, z, ori), "Player", ship, dock);
	}

	static List<String> open(int x, int z) {
		g.rightClick(x, 10, z);
		return later();
	}

	/** Ticks until the screen has reloaded what the server sent, then draws it. */
	static List<String> later() {
		// Twelve ticks give the server's reply time to reach the screen before drawing.
		g.tick(12);
		return frames();
	}

	/** Two frames: the screen sets its buttons after drawing them, so the second frame shows them. */
	static List<String> frames() {
		g.draw();
		return g.draw();
	}

	static String csv() throws Exception {
		return new String(Files.readAllBytes(CSV));
	}

	static void shows(List<String> screen, String... texts) {
		for (String t : texts) assertTrue(t + " in " + screen, screen.toString().contains(t));
	}

	static void row(int i) {
		// List rows are 11 pixels apart from y 83, so row(1) clicks the second dock.
		g.clickAt(150, 83 + 11 * i);
	}

	@Test
	public void screenShowsShipDataFacingAndDocks() {
		ship(0, 0, 2, "Nomad");
		NBTTagCompound s = controller(0, 0);
		String[] keys = { "front", "back", "left", "right", "up", "down" };
		// Sets front..down to 3..8 so each label on the screen shows a distinct value.
		for (int i = 0; i < 6; i++) s.func_74768_a(keys[i], i + 3);
		dock("Nomad", "Moon", 20, 30, 40, 1);
		shows(open(0, 0), "Name: Nomad", "Mass: 321", "Front: 3", "Back: 4", "Left: 5", "Right: 6", "Up: 7", "Down: 8",
				"Facing: South", "Moon in Overworld");
		// With turn -1 no core exists and the screen must say so.
		ship(0, 20, -1, null);
		shows(open(0, 20), "No WarpDrive Core detected!");
	}

	@Test
	public void saveNewSavesDockAtCoreAndUpdateRenamesIt() throws Exception {
		ship(10, 0, 0, "Saver");
		shows(open(10, 0), "[Save new]");
		g.type("Base");
		g.click("Save new");
		shows(later(), "Base in Overworld", "[Update]");
		// The new dock is stored at the core's position, 10,11,1, with orientation 0.
		assertTrue(csv().contains("0,10,11,1,0,Player,Saver,Base\n"));
		g.clickAt(170, 175); // the name field
		g.type("2");
		g.draw();
		g.click("Update");
		shows(later(), "Base2 in Overworld");
		assertTrue(csv().contains("0,10,11,1,0,Player,Saver,Base2\n"));
		// Update must replace the old entry, not add a second one.
		assertFalse(csv().contains("Saver,Base\n"));
	}

	@Test
	public void deleteAsksThenRemovesSelectedDock() throws Exception {
		ship(20, 0, 0, "Deleter");
		dock("Deleter", "Keep", 20, 50, 5, 0);
		dock("Deleter", "Gone", 20, 60, 5, 0);
		open(20, 0);
		row(1);
		g.draw();
		g.click("Delete");
		shows(frames(), "[Really?]");
		// The first click only asks; the file keeps the dock until "Really?" is clicked.
		assertTrue(csv().contains("Deleter,Gone"));
		g.click("Really?");
		List<String> screen = later();
		assertFalse(csv().contains("Deleter,Gone"));
		assertFalse(screen.toString().contains("Gone in"));
		shows(screen, "Keep in Overworld", "[Delete]");
	}

	@Test
	public void dockOnlyInRangeSetsControllerJumpAndCloses() {
		ship(30, 0, 0, "Jumper"); // core at 30,11,1 facing north
		// Far lies 64 blocks east of the core, while Near lies 5 east, 63 up and 63 north.
		dock("Jumper", "Far", 94, 11, 1, 0);
		dock("Jumper", "Near", 35, 74, -62, 1);
		// The Dock! button is drawn grey at first and light once the second row is selected.
		shows(open(30, 0), "#a0a0a0 [Dock!]");
		row(1);
		shows(frames(), "#e0e0e0 [Dock!]");
		g.click("Dock!");
		assertNull(g.screen());
		// Two ticks let the server apply the jump settings.
		g.tick(2);
		NBTTagCompound s = controller(30, 0);
		// Near's offset, seen from a north-facing core, gives front 63, up 63 and right 5. Its
		// orientation 1 against facing 0 gives one rotation step, and mode 1 is expected.
		assertEquals("63,63,5,1,1", s.func_74762_e("moveFront") + "," + s.func_74762_e("moveUp") + "," + s.func_74762_e("moveRight")
				+ "," + s.func_74771_c("rotationSteps") + "," + s.func_74762_e("mode"));
		assertTrue(((TileEntityShipController) g.world.func_147438_o(30, 11, 0)).jumpFlag);
	}

	@Test
	public void renamedShipKeepsDocksAndDocksLoadAtServerStart() throws Exception {
		TileEntityShipCore core = ship(40, 0, 0, "Old");
		dock("Old", "Port", 40, 90, 5, 0);
		open(40, 0);
		// Renaming the core and reopening must carry the docks to the new name in both the screen
		// and the file.
		core.shipName = "New";
		shows(open(40, 0), "Name: New", "Port in Overworld");
		assertTrue(csv().contains("Player,New,Port\n"));
		g.asServer(new Runnable() {
			// A fresh registry reads Docks.csv again, so the reopened screen proves the dock was
			// persisted.
			public void run() { NVLWarpdriveExtensions.NVLDocks = new NVLDockListRegistry(NVLWarpdriveExtensions.NVLCommon); }
		});
		shows(open(40, 0), "Port in Overworld");
	}

	@Test
	public void jumpMovesAndTurnsByTheShipsFacing() {
		// The target is 5 east, 2 up and 3 south of the core. For t 1, facing east, that is front
		// 5 and right 3 with 3 steps back to north. For t 2, facing south, it is front 3 and right
		// -5. For t 3, facing west, it is front -5 and right -3. Index 0 is not used.
		int[][] want = { {}, { 5, 3, 3 }, { 3, -5, 2 }, { -5, -3, 1 } }; // front, right, turns to face north
		for (int t = 1; t < 4; t++) {
			final int x = 50 + 10 * t, cx = x + DX[t], cz = DZ[t];
			ship(x, 0, t, "Turn" + t);
			final NVLEntityDockingComputer dc = (NVLEntityDockingComputer) g.world.func_147438_o(x, 10, 0);
			g.asServer(new Runnable() {
				public void run() {
					// Reads the controller before jumping, in the order this test calls them.
					dc.getControllerInfo();
					dc.doJump(new NVLCoordinates(0, cx + 5, 13, cz + 3, 0));
				}
			});
			NBTTagCompound s = controller(x, 0);
			assertEquals("facing " + t, want[t][0] + "," + want[t][1] + ",2," + want[t][2],
					s.func_74762_e("moveFront") + "," + s.func_74762_e("moveRight") + "," + s.func_74762_e("moveUp") + "," + s.func_74771_c("rotationSteps"));
		}
	}

	@Test
	public void docksLoadFromCsvAndInvalidOnesAreNotWrittenBack() throws Exception {
		// A second registry; the game's one rewrites the whole file at its next change.
		Files.write(CSV, "0,1,2,3,1,Player,Reg,Dock1\n0,1,2,3,Player,Reg,Short\n0,6,7,8,0,Player,Reg,\n0,5,-1,5,0,Player,Reg,Low\n".getBytes());
		NVLDockListRegistry r = new NVLDockListRegistry(NVLWarpdriveExtensions.NVLCommon);
		assertEquals("0,1,2,3,1", r.getDockCoordinatesByName("Player", "Reg", "Dock1").toString());
		// The rename rewrites the file, and only Dock1, renamed, is expected in it.
		r.renameShip("Player", "Reg", "Reg2");
		assertEquals("0,1,2,3,1,Player,Reg2,Dock1\n", csv());
	}
}
