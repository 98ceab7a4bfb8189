/*
 * Exercises the nano chest through a shared Game started once for the class. Each test places a
 * chest at its own coordinates and right-clicks it, then works on the container the server player
 * holds afterwards. The tests cover the slot layout and stack cap, shift-click transfers, an NBT
 * round trip, the drops on breaking, and the tile the block hands back. All tests share one world
 * and one player, so any test that moves the player or fills the inventory restores it in a
 * finally block.
 */
package hu.TORNETIA.NVLWarpdriveExtensions;

import static org.junit.Assert.*;

import hu.TORNETIA.NVLWarpdriveExtensions.Entities.NVLEntityNanoChest;
import hu.TORNETIA.NVLWarpdriveExtensions.GUIs.NVLGuiNanoChest;

import java.util.Arrays;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.Game;

/** The nano chest block, its tile and NVLContainer, through the launcher. */
public class NanoChestTest {
	/**
	 * Shared by every test in the class. The tests use distinct coordinates, so their chests never
	 * overlap.
	 */
	static Game game;

	@BeforeClass
	public static void start() throws Exception {
		// TestGame.start passes false to the Game constructor as its dedicated flag, after
		// emptying the game folders.
		game = TestGame.start(false);
	}

	/** Places a chest and right-clicks it; returns the server container FML opened. */
	static Container open(int x, int y, int z) {
		game.place(x, y, z, NVLWarpdriveExtensions.NVLNanoChest, 0);
		game.rightClick(x, y, z);
		return game.player.field_71070_bA;
	}

	/**
	 * Slots 0 to 125 are the chest's 126 slots and 126 to 161 are the player's 36, as the loops
	 * and indexes below assume.
	 */
	static Slot slot(Container c, int i) { return c.field_75151_b.get(i); }

	@Test
	public void rightClickOpensScreenAndContentsStayAfterReopening() {
		Container c = open(1, 0, 0);
		assertTrue(c instanceof NVLContainer);
		assertTrue(game.screen() instanceof NVLGuiNanoChest);
		Container shown = ((GuiContainer) game.screen()).field_147002_h;
		// This is checked on the screen's own container rather than c, so it shows that the client
		// side builds all 162 slots too.
		assertEquals(126 + 36, shown.field_75151_b.size());
		for (Slot s : shown.field_75151_b) // 16-pixel slots inside the 256 by 256 screen
			assertTrue(s.field_75223_e + "," + s.field_75221_f, s.field_75223_e >= 0 && s.field_75223_e <= 240 && s.field_75221_f >= 0 && s.field_75221_f <= 240);
		// This is asserted true here so that the later false result, after the player moves 10
		// blocks away, can only come from distance.
		assertTrue(c.func_75145_c(game.player));
		// 128 is above the usual 64, and reopening later shows the chest slot keeps all of it.
		slot(c, 0).func_75215_d(new ItemStack(Blocks.field_150347_e, 128));
		slot(c, 125).func_75215_d(new ItemStack(Items.field_151045_i, 3));
		// The client player and the server player are closed separately. The reopened container
		// must then read slot 0 and slot 125 back from the chest.
		game.clientPlayer.func_71053_j();
		game.player.func_71053_j();
		assertNull(game.screen());
		game.rightClick(1, 0, 0);
		c = game.player.field_71070_bA;
		assertTrue(game.screen() instanceof NVLGuiNanoChest);
		assertEquals(128, slot(c, 0).func_75211_c().field_77994_a);
		assertSame(Items.field_151045_i, slot(c, 125).func_75211_c().func_77973_b());
		// More than a slot holds is cut to 128.
		slot(c, 1).func_75215_d(new ItemStack(Blocks.field_150347_e, 200));
		assertEquals(128, slot(c, 1).func_75211_c().field_77994_a);
		// Out of reach (8 blocks) the container is closed by the game.
		game.player.field_70165_t = 10;
		// The finally block puts the player back at x 0, so later tests that open chests near the
		// origin are still in reach.
		try {
			assertFalse(c.func_75145_c(game.player));
		} finally {
			game.player.field_70165_t = 0;
		}
	}

	@Test
	public void shiftClickMovesStackBetweenChestAndPlayer() {
		Container c = open(2, 0, 0);
		// This is the player's main inventory array. It is cleared so the stack shift-clicked out
		// of slot 5 has somewhere to land.
		ItemStack[] inv = game.player.field_71071_by.field_70462_a;
		Arrays.fill(inv, null);
		slot(c, 5).func_75215_d(new ItemStack(Items.field_151045_i, 10));
		// A non-null return means a stack moved. The source slot is then checked empty and the
		// stack is looked for among slots 126 to 161.
		assertNotNull(c.func_82846_b(game.player, 5));
		assertNull(slot(c, 5).func_75211_c());
		int at = -1;
		// Keeps the last filled player slot. With the inventory cleared, only one slot can be
		// filled here.
		for (int i = 126; i < 162; i++) if (slot(c, i).func_75216_d()) at = i;
		assertTrue("in the player's inventory", at >= 0);
		assertEquals(10, slot(c, at).func_75211_c().field_77994_a);
		assertNotNull(c.func_82846_b(game.player, at));
		assertNull(slot(c, at).func_75211_c());
		// Shift-clicking back from the player puts the 10 items into the first chest slot, 0, not
		// their old slot 5.
		assertEquals(10, slot(c, 0).func_75211_c().field_77994_a);
		// With the player's inventory full nothing moves, and it says so (null ends the game's retries).
		for (int i = 0; i < 36; i++) inv[i] = new ItemStack(Items.field_151046_w);
		try {
			assertNull(c.func_82846_b(game.player, 0));
			assertEquals(10, slot(c, 0).func_75211_c().field_77994_a);
		} finally {
			// Empties the inventory again even on failure, because the array belongs to the shared
			// player.
			Arrays.fill(inv, null);
		}
	}

	@Test
	public void contentsSurviveSaveAndLoad() {
		Container c = open(3, 0, 0);
		slot(c, 0).func_75215_d(new ItemStack(Blocks.field_150347_e, 64));
		// Giving the dye a damage value of 4 checks that damage, not just count, is saved.
		slot(c, 125).func_75215_d(new ItemStack(Items.field_151100_aR, 7, 4));
		// The world's tile is written to a fresh tag and a new tile is built from that tag alone,
		// so the checks see only what survived the round trip.
		NBTTagCompound tag = new NBTTagCompound();
		game.world.func_147438_o(3, 0, 0).func_145841_b(tag);
		NVLEntityNanoChest loaded = (NVLEntityNanoChest) TileEntity.func_145827_c(tag);
		assertEquals(64, loaded.func_70301_a(0).field_77994_a);
		assertSame(Item.func_150898_a(Blocks.field_150347_e), loaded.func_70301_a(0).func_77973_b());
		ItemStack dye = loaded.func_70301_a(125);
		assertEquals(7, dye.field_77994_a);
		assertEquals(4, dye.func_77960_j());
		// A slot that was never filled must load back as null, not as an empty stack.
		assertNull(loaded.func_70301_a(1));
	}

	@Test
	public void breakingDropsContentsAndInvalidatesTile() {
		Container c = open(0, 0, 4);
		TileEntity tile = game.world.func_147438_o(0, 0, 4);
		slot(c, 0).func_75215_d(new ItemStack(Blocks.field_150347_e, 100));
		slot(c, 70).func_75215_d(new ItemStack(Items.field_151045_i, 5));
		// The entity list is emptied first, so every entity counted after the break is a drop from
		// this chest, and the EntityItem cast below holds.
		game.world.field_72996_f.clear();
		game.place(0, 0, 4, Blocks.field_150350_a, 0);
		int dropped = 0;
		for (Entity e : game.world.field_72996_f) dropped += ((EntityItem) e).func_92059_d().field_77994_a;
		// 100 + 5 = 105 items in exactly two entities, so each filled slot drops as one entity and
		// the 100-item stack is not split.
		assertEquals(105, dropped);
		assertEquals(2, game.world.field_72996_f.size());
		// The tile kept from before the break must now be invalid, and the container opened on it
		// must fail the same check that failed out of reach.
		assertTrue(tile.func_145837_r());
		assertFalse(c.func_75145_c(game.player));
	}

	@Test
	public void neighbourChangeAndComparatorUseTheNanoTile() {
		game.place(5, 0, 0, NVLWarpdriveExtensions.NVLNanoChest, 0);
		// A block is set beside the chest first, so the tile lookup is checked after a neighbour
		// change; it must return the very tile object in the world.
		game.place(6, 0, 0, Blocks.field_150347_e, 0);
		assertSame(game.world.func_147438_o(5, 0, 0), NVLWarpdriveExtensions.NVLNanoChest.func_149951_m(game.world, 5, 0, 0));
	}
}
