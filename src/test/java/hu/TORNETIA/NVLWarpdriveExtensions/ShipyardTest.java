/*
 * Drives the shipyard, its screen, the nano block remover and the hull painter through the shared
 * Game, using clicks on screen labels, chat lines and direct server-side calls. Screen steps go
 * through open and press, which tick 11 times afterwards so the packets queued between client and
 * server are delivered before the next assertion. yard records each shipyard's position so
 * breakYards can remove it after the test. Tests also keep shipyards far apart, because one
 * refuses to turn on near another active one. emit feeds energy into the net and returns the part
 * not taken.
 */
package hu.TORNETIA.NVLWarpdriveExtensions;

import static org.junit.Assert.*;

import hu.TORNETIA.NVLWarpdriveExtensions.Entities.NVLEntityShipyard;
import hu.TORNETIA.NVLWarpdriveExtensions.Items.NVLItemHullPainter;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import ic2.core.Ic2Items;
import standin.Game;

/** Shipyard screen and energy, nano block remover and hull painter, through the launcher. */
public class ShipyardTest {
	static Game g;
	static final int C = 213; // screen centre (427 wide)
	/**
	 * JUnit makes a new instance for each test method, so this list only holds the current test's
	 * shipyards.
	 */
	List<int[]> yards = new ArrayList<int[]>();

	@BeforeClass
	public static void start() throws Exception {
		g = TestGame.start(false);
	}

	/** Breaks this test's shipyards, so they leave the energy net and stop blocking others. */
	@After
	public void breakYards() {
		// Placing Blocks.field_150350_a over each recorded position removes that shipyard.
		for (int[] p : yards) g.place(p[0], p[1], p[2], Blocks.field_150350_a, 0);
	}

	NVLEntityShipyard yard(int x, int y, int z) {
		g.place(x, y, z, NVLWarpdriveExtensions.NVLShipyard, 0);
		yards.add(new int[] { x, y, z });
		g.tick();
		return (NVLEntityShipyard) g.world.func_147438_o(x, y, z);
	}

	/** Opens the screen with an empty hand and waits for the data. */
	void open(int x, int y, int z) {
		// The hand must be empty: right-clicking a shipyard with the remover saves its coordinates
		// into the tool instead, as configure shows.
		g.hold(null);
		g.rightClick(x, y, z);
		// The screen first shows its waiting label. The 11 ticks let the queued data packets
		// arrive, since they are only passed on at a tick.
		assertTrue(g.shows("Reading data..."));
		g.tick(11);
	}

	void press(String label) {
		// Draws first so the screen's current buttons are laid out before the label is clicked.
		g.draw();
		g.click(label);
		g.tick(11);
	}

	NVLEntityShipyard owned(int x, int y, int z) {
		NVLEntityShipyard t = yard(x, y, z);
		open(x, y, z);
		press("Get Ownership");
		return t;
	}

	void on(final NVLEntityShipyard t) {
		// Runs turnOn with the effective side set to server, without going through the screen.
		g.asServer(new Runnable() {
			public void run() { t.turnOn(g.player); }
		});
	}

	double emit(final double eu) {
		// Returns what the net did not hand out. With no active shipyard, emit(5000) gives 5000
		// back.
		return g.as(cpw.mods.fml.relauncher.Side.SERVER, new java.util.concurrent.Callable<Double>() {
			public Double call() { return g.energyNet.emit(eu); }
		});
	}

	/** Draws twice: a reload's button states show from the next frame on, as in the game. */
	List<String> view() {
		g.draw();
		return g.draw();
	}

	/**
	 * The server player's most recent chat line. It throws IndexOutOfBoundsException when the chat
	 * is empty.
	 */
	String lastChat() { return g.player.chat.get(g.player.chat.size() - 1); }

	@Test
	public void ownershipIsTakenAndDroppedOnTheScreen() {
		NVLEntityShipyard t = yard(10, 10, 10);
		open(10, 10, 10);
		List<String> d = view(); // a non-owner can only take ownership
		// Each drawn string is recorded as "x,y #colour text". The status labels sit at x 144, 10
		// apart from y 23.
		assertTrue(d.contains("144,23 #aaffaa Owner: No Owner") && d.contains("144,33 #aaffff Inactive") && d.contains("144,43 #ffffaa EU: 0"));
		assertTrue(d.contains((C + 41) + ",25 #e0e0e0 [Get Ownership]") && d.contains((C + 41) + ",41 #a0a0a0 [Activate]"));
		press("Get Ownership");
		assertEquals("Player", t.getClientOwner());
		assertTrue(g.shows("Owner: Player") && g.shows((C + 8) + ",80 #ffffaa Player"));
		press("Drop Owner.");
		// Dropping ownership leaves an empty string, not null, and the label falls back to No
		// Owner.
		assertEquals("", t.getClientOwner());
		assertTrue(g.shows("Owner: No Owner"));
	}

	@Test
	public void anotherPlayerCannotDropTheOwner() {
		NVLEntityShipyard t = owned(8000, 10, 10);
		EntityPlayerMP player = g.player;
		EntityClientPlayerMP clientPlayer = g.clientPlayer;
		// Swaps in a second player, Bob, on the server list and on the client, so the screen and
		// its packets act as Bob.
		g.player = new EntityPlayerMP(g.world, "Bob");
		g.server.players.add(g.player);
		g.mc.field_71439_g = g.clientPlayer = new EntityClientPlayerMP(g.clientWorld, "Bob");
		try {
			open(8000, 10, 10);
			assertTrue(g.shows("Owner: Player"));
			press("Get Ownership");
			// Bob's press leaves the owner unchanged.
			assertEquals("Player", t.getClientOwner());
		} finally {
			// Puts Player back in all three places even when an assertion fails, because later
			// tests share these objects.
			g.server.players.remove(g.player);
			g.player = player;
			g.mc.field_71439_g = g.clientPlayer = clientPlayer;
		}
	}

	@Test
	public void screenOfABrokenShipyardLocksItsControls() {
		owned(8100, 10, 10);
		assertTrue(view().toString().contains("[Drop Owner.]"));
		g.place(8100, 10, 10, Blocks.field_150350_a, 0);
		g.tick(11);
		// With the block gone and the data reloaded, pressing Drop Owner. leaves the screen on its
		// waiting label instead of acting.
		press("Drop Owner.");
		assertTrue(g.shows("Reading data..."));
	}

	@Test
	public void ownerTurnsOnAndOffRefusedBesideAnotherActiveOne() {
		NVLEntityShipyard t = owned(1000, 10, 10);
		press("Turn Online");
		assertTrue(t.isActive() && g.shows("#aaffff Active") && g.shows("[Turn Offline]"));
		assertEquals("\u00a7aShipyard successfully turned ON", lastChat());
		press("Turn Offline");
		assertFalse(t.isActive());
		assertTrue(g.shows("#aaffff Inactive") && g.shows("[Turn Online]"));
		assertEquals("\u00a7aShipyard successfully turned OFF", lastChat());
		// A second shipyard, offset by 99, 89 and 99 from the first and turned on directly, makes
		// the owner's Turn Online fail.
		on(yard(1099, 99, 109));
		press("Turn Online");
		assertFalse(t.isActive());
		assertTrue(g.player.chat.contains("\u00a7cAnother active Shipyard found in range."));
	}

	@Test
	public void ownerAddsAndDeletesEngineers() {
		NVLEntityShipyard t = owned(2000, 10, 10);
		// Each name is typed into the field at (C, 175) and added, and the list keeps the order
		// they were added in.
		for (String name : new String[] { "Bob", "Ann", "Cid" }) {
			g.draw();
			g.clickAt(C, 175);
			g.type(name);
			press("Add");
		}
		assertEquals("Bob,Ann,Cid", t.getClientEngineerList());
		// Engineer rows are drawn at x C - 114; Ann, the second row, is at y 91.
		assertTrue(g.shows((C - 114) + ",91 #77ffff Ann"));
		g.clickAt(C - 100, 95); // selects Ann's row
		press("Delete");
		// A delete only happens after a second press on Really?.
		press("Really?");
		assertEquals("Bob,Cid", t.getClientEngineerList());
		// isUserAllowed follows the list: the removed Ann is refused and a remaining name is
		// allowed.
		assertTrue(t.isUserAllowed("Cid") && !t.isUserAllowed("Ann"));
		// Selects the first row, at y 82. Two confirmed deletes then empty the list.
		g.clickAt(C - 100, 82);
		for (int i = 0; i < 2; i++) {
			press("Delete");
			press("Really?");
		}
		assertEquals("", t.getClientEngineerList());
	}

	@Test
	public void userListScrollsWhenMoreThanSevenAreOnline() {
		// Eight added players plus Player make nine names in seven rows (y 80 to 146, 11 apart).
		// That allows a top offset of at most 2, so three down clicks stop with U2 on top and one
		// up click shows U1.
		for (int i = 1; i <= 8; i++) g.server.players.add(new EntityPlayerMP(g.world, "U" + i));
		owned(3000, 10, 10);
		List<String> d = view();
		assertTrue(d.contains((C + 106) + ",80 #a0a0a0 [U]") && d.contains((C + 106) + ",147 #e0e0e0 [D]"));
		for (int i = 0; i < 3; i++) g.clickAt(C + 110, 150);
		d = view();
		assertTrue(d.contains((C + 8) + ",80 #ffffaa U2") && d.contains((C + 8) + ",146 #ffffaa U8"));
		assertTrue(d.contains((C + 106) + ",80 #e0e0e0 [U]") && d.contains((C + 106) + ",147 #a0a0a0 [D]"));
		g.clickAt(C + 110, 82);
		assertTrue(g.draw().contains((C + 8) + ",80 #ffffaa U1"));
		// Removes the eight added players and keeps the first entry for later tests.
		g.server.players.subList(1, 9).clear();
	}

	@Test
	public void activeShipyardStoresEnergyAndStopsOnUnloadOrBreak() {
		final NVLEntityShipyard t = yard(4000, 40, 40);
		// An inactive shipyard takes nothing, so all 5000 come back and the stored energy stays 0.
		assertEquals(5000, emit(5000), 0);
		assertEquals(0, t.getClientEnergy());
		on(t);
		// Turning on sets the block's metadata to 1, and stored energy then raises it: 350000
		// gives 4. Of the next 1000000 only 650000 is taken, and the metadata reaches 11.
		assertEquals(1, g.world.func_72805_g(4000, 40, 40));
		emit(350000);
		assertEquals(350000, t.getClientEnergy());
		assertEquals(4, g.world.func_72805_g(4000, 40, 40));
		assertEquals(350000, emit(1000000), 0);
		assertEquals(11, g.world.func_72805_g(4000, 40, 40));
		// Unloading the chunk turns the shipyard off, resets the metadata to 0, and stops it
		// taking energy.
		g.asServer(new Runnable() {
			public void run() { t.onChunkUnload(); }
		});
		assertFalse(t.isActive());
		assertEquals(0, g.world.func_72805_g(4000, 40, 40));
		assertEquals(1000, emit(1000), 0);
		NVLEntityShipyard u = yard(4300, 40, 40);
		on(u);
		// Breaking an active shipyard also stops it, so the next 1000 all comes back.
		g.place(4300, 40, 40, Blocks.field_150350_a, 0);
		assertFalse(u.isActive());
		assertEquals(1000, emit(1000), 0);
	}

	/** Makes Player an engineer of t and stores t in a new remover held next to it. */
	void configure(final NVLEntityShipyard t) {
		g.asServer(new Runnable() {
			public void run() { t.setEngineerList("Ann,Player"); }
		});
		g.hold(new ItemStack(NVLWarpdriveExtensions.NVLNanoBlockRemover));
		// The right-click saves the shipyard's position in the held remover. The player is then
		// moved to z 60, 10 from the shipyard's z 50.
		g.rightClick(t.field_145851_c, 50, 50);
		g.player.field_70165_t = t.field_145851_c;
		g.player.field_70163_u = 50;
		g.player.field_70161_v = 60;
	}

	@Test
	public void removerTakesNanoBlocksFor1000EuEach() {
		NVLEntityShipyard t = yard(5000, 50, 50);
		configure(t);
		assertEquals("\u00a7aShipyard coordinates are saved in this tool!", g.player.chat.get(g.player.chat.size() - 3));
		on(t);
		// 2000 EU pays for exactly two removals at 1000 each.
		emit(2000);
		Block[] blocks = { NVLWarpdriveExtensions.NVLNanoHull, NVLWarpdriveExtensions.NVLNanoGlass };
		for (int i = 0; i < 2; i++) {
			g.place(5001 + i, 50, 50, blocks[i], 3);
			g.rightClick(5001 + i, 50, 50);
			assertSame(Blocks.field_150350_a, g.world.func_147439_a(5001 + i, 50, 50));
			EntityItem drop = (EntityItem) g.world.field_72996_f.get(g.world.field_72996_f.size() - 1);
			assertSame(Item.func_150898_a(blocks[i]), drop.func_92059_d().func_77973_b());
			assertEquals(1000 - 1000 * i, t.getClientEnergy()); // exactly 1000 EU is enough
		}
		// A third hull, with 0 EU left, is refused and stays in place.
		g.place(5003, 50, 50, blocks[0], 3);
		g.rightClick(5003, 50, 50);
		assertEquals("\u00a7eNot enough energy left in Shipyard to remove this Block!", lastChat());
		assertSame(blocks[0], g.world.func_147439_a(5003, 50, 50));
	}

	/**
	 * Right-clicks the hull at 6001 and checks the message and that the hull is still there. It
	 * then clears the chat so the next check sees only new lines.
	 */
	void use(String message) {
		g.rightClick(6001, 50, 50);
		assertTrue(lastChat(), g.player.chat.contains(message));
		assertSame(NVLWarpdriveExtensions.NVLNanoHull, g.world.func_147439_a(6001, 50, 50));
		g.player.chat.clear();
	}

	@Test
	public void removerRefusals() {
		g.place(6001, 50, 50, NVLWarpdriveExtensions.NVLNanoHull, 0);
		g.hold(new ItemStack(NVLWarpdriveExtensions.NVLNanoBlockRemover));
		use("\u00a7eThis Remover tool is not configured!");
		final NVLEntityShipyard t = yard(6000, 50, 50);
		// Right-clicking the shipyard with the remover before Player is an engineer is refused.
		g.rightClick(6000, 50, 50);
		assertEquals("\u00a7cYou are not allowed to use this Shipyard!", lastChat());
		configure(t);
		// Moving one block, from z 100 to z 99, turns the range refusal into the next refusal in
		// the chain.
		g.player.field_70161_v = 100;
		use("\u00a7eYou are out of the Shipyard's range!");
		g.player.field_70161_v = 99;
		use("\u00a7eThe Shipyard is not active!");
		on(t);
		// Active but with no energy stored, the removal is refused for lack of energy.
		use("\u00a7eNot enough energy left in Shipyard to remove this Block!");
		g.asServer(new Runnable() {
			public void run() { t.setEngineerList("Ann"); }
		});
		// Once Player is dropped from the engineers, one refusal follows, and after it the same
		// tool reports being unconfigured.
		use("\u00a7cYou are not allowed to use this Shipyard any more!");
		use("\u00a7eThis Remover tool is not configured!");
		configure(t);
		// Removing the shipyard gives the destroyed message once, then the tool reports
		// unconfigured again.
		g.place(6000, 50, 50, Blocks.field_150350_a, 0);
		use("\u00a7cThe Shipyard is destroyed or this tool has wrong data!");
		use("\u00a7eThis Remover tool is not configured!");
	}

	@Test
	public void hullPainterPaintsStepsAndCapturesColours() {
		Item dye = Items.field_151100_aR, iron = Items.field_151042_j;
		// The painter is crafted from its recipe, so the test uses a new stack.
		ItemStack p = g.craft(new ItemStack(dye, 1, 1), new ItemStack(dye, 1, 2), new ItemStack(dye, 1, 4), iron, Ic2Items.electronicCircuit, iron,
				null, Items.field_151055_y, null);
		g.hold(p);
		g.place(7000, 70, 70, NVLWarpdriveExtensions.NVLNanoHull, 5);
		// The first click paints the hull, placed with 5, to 0. A click on a block already of the
		// painter's colour steps both on: the hull at 0 goes to 1 and the painter to 1.
		g.rightClick(7000, 70, 70);
		assertEquals(0, g.world.func_72805_g(7000, 70, 70));
		g.rightClick(7000, 70, 70);
		assertEquals(1, g.world.func_72805_g(7000, 70, 70));
		assertEquals(1, NVLItemHullPainter.getMeta(p));
		assertEquals("Painter captured color: red", lastChat());
		g.place(7001, 70, 70, NVLWarpdriveExtensions.NVLNanoGlass, 15);
		g.leftClick(7001, 70, 70);
		assertEquals(15, NVLItemHullPainter.getMeta(p));
		assertEquals("Painter captured color: white", lastChat());
		// The hull is painted 15. Then the glass, already 15 like the painter, wraps both to 0.
		g.rightClick(7000, 70, 70);
		assertEquals(15, g.world.func_72805_g(7000, 70, 70));
		g.rightClick(7001, 70, 70);
		assertEquals(0, g.world.func_72805_g(7001, 70, 70));
		assertEquals(0, NVLItemHullPainter.getMeta(p));
	}
}
