/*
 * Checks the mod's registered content inside the shared Game. It covers each crafting recipe, the
 * creative tab's label, icon and contents, block icons by side and metadata, face skipping between
 * neighbours, render passes, and the help block's paged screen. Recipes come from an Object table:
 * the first two entries of each row are the expected output and count, and the next nine are the
 * grid cells passed to game.craft.
 */
package hu.TORNETIA.NVLWarpdriveExtensions;

import static hu.TORNETIA.NVLWarpdriveExtensions.NVLWarpdriveExtensions.*;
import static org.junit.Assert.*;

import cr0s.warpdrive.WarpDrive;
import hu.TORNETIA.NVLWarpdriveExtensions.Common.NVLToolsTab;
import hu.TORNETIA.NVLWarpdriveExtensions.GUIs.NVLGuiWDEHelp;
import ic2.core.Ic2Items;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemDye;
import net.minecraft.item.ItemStack;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.Game;

/** Recipes, the creative tab, the blocks' looks and the help block. */
public class RecipesAndLooksTest {
	static Game game;

	@BeforeClass
	public static void start() throws Exception {
		game = TestGame.start(false);
	}

	/**
	 * Makes one item of Items.field_151100_aR with damage d, so a recipe row can ask for
	 * particular damage values.
	 */
	static ItemStack dye(int d) { return new ItemStack(Items.field_151100_aR, 1, d); }

	/**
	 * Reduces a Block, an Item or an ItemStack to its Item, so table rows can mix all three. Any
	 * other type fails with a ClassCastException.
	 */
	static Item item(Object o) { return o instanceof Block ? Item.func_150898_a((Block) o) : o instanceof Item ? (Item) o : ((ItemStack) o).func_77973_b(); }

	@Test
	public void everyBlockAndToolCraftsFromItsRecipe() {
		// The one-letter aliases keep the grid rows short. Each grid cell is one of these, another
		// item, or null for an empty cell.
		Block c = Blocks.field_150347_e, g = Blocks.field_150359_w, o = Blocks.field_150343_Z, h = Blocks.field_150486_ae;
		ItemStack e = Ic2Items.electronicCircuit, k = Ic2Items.coil, a = Ic2Items.advancedCircuit, r = dye(4);
		Item s = Items.field_151055_y, i = Items.field_151042_j;
		Object[][] table = { // output, count, grid
				{ NVLDockingComputer, 1, null, null, null, WarpDrive.blockShipCore, WarpDrive.blockShipController, null, null, null, null },
				{ NVLSuperiorGlass, 1, g, g, g, g, g, g, g, g, g },
				{ NVLNanoHull, 1, c, c, c, c, e, c, c, c, c },
				{ NVLNanoGlass, 1, g, g, g, g, e, g, g, g, g },
				{ NVLHullPainter, 1, dye(1), dye(2), dye(4), i, e, i, null, s, null },
				{ NVLNanoBlockRemover, 1, null, Items.field_151045_i, null, null, e, null, null, s, null },
				{ NVLShipyard, 1, k, Blocks.field_150451_bX, k, a, Ic2Items.advancedMachine, a, k, Blocks.field_150451_bX, k },
				{ NVLNanoChest, 1, r, o, r, h, h, h, r, o, r },
				{ NVLCCobblestone, 1, c, c, c, c, c, c, c, c, c },
				{ c, 9, null, null, null, null, null, null, null, NVLCCobblestone, null },
				{ NVLSCobblestone, 1, NVLCCobblestone, NVLCCobblestone, NVLCCobblestone, NVLCCobblestone, NVLCCobblestone, NVLCCobblestone,
						NVLCCobblestone, NVLCCobblestone, NVLCCobblestone },
				{ NVLCCobblestone, 9, NVLSCobblestone, null, null, null, null, null, null, null, null } };
		// The array rows are copied into a list so the seven cable rows can be added after them.
		List<Object[]> rows = new ArrayList<Object[]>();
		for (Object[] t : table) rows.add(t);
		ItemStack p = Ic2Items.plateiron, x = new ItemStack(Items.field_151137_ax);
		// Every cable in this list must give the same circuit recipe, one row per cable, with
		// cable on the top and bottom and the fixed middle row x, p, x.
		for (ItemStack w : new ItemStack[] { Ic2Items.insulatedGoldCableItem, Ic2Items.insulatedIronCableItem, Ic2Items.insulatedTinCableItem,
				Ic2Items.ironCableItem, Ic2Items.copperCableItem, Ic2Items.goldCableItem, Ic2Items.tinCableItem })
			rows.add(new Object[] { e, 1, w, w, w, x, p, x, w, w, w });
		for (Object[] t : rows) {
			Object[] grid = new Object[9];
			// Skips the output and the count: entries 2 to 10 of the row become the nine grid
			// cells.
			System.arraycopy(t, 2, grid, 0, 9);
			ItemStack out = game.craft(grid);
			// The row's output is the failure message, so a missing recipe names which row failed.
			assertNotNull(t[0].toString(), out);
			assertSame(item(t[0]), out.func_77973_b());
			// t[1] is an Integer, so the int stack size is boxed and the two are compared as
			// objects.
			assertEquals(t[1], out.field_77994_a);
		}
		// The dyes' colours count: a black dye in place of the blue one makes nothing.
		assertNull(game.craft(dye(1), dye(2), dye(0), i, e, i, null, s, null));
	}

	@Test
	public void creativeTabShowsLogoAndHoldsTheElevenBlocksAndTools() {
		assertEquals("NVLToolsTab", NVLTab.func_78013_b());
		assertSame(NVLItemLogo, NVLTab.func_78016_d());
		assertSame(NVLTab, NVLToolsTab.getNVLTab());
		List<ItemStack> list = new ArrayList<ItemStack>();
		NVLTab.func_78018_a(list);
		List<Item> items = new ArrayList<Item>();
		for (ItemStack st : list) items.add(st.func_77973_b());
		Object[] all = { NVLDockingComputer, NVLSuperiorGlass, NVLNanoHull, NVLNanoGlass, NVLWDEHelp, NVLShipyard, NVLNanoChest, NVLCCobblestone,
				NVLSCobblestone, NVLNanoBlockRemover, NVLHullPainter };
		for (Object o : all) assertTrue(o.toString(), items.contains(item(o)));
		// Each of the eleven was found, so a size of 11 rules out extra entries and duplicates.
		assertEquals(11, items.size());
	}

	static String icon(Block b, int side, int meta) {
		// Strips the mod's texture domain so the assertions compare bare texture paths.
		return b.func_149691_a(side, meta).func_94215_i().replace("nvlwarpdriveextensions:", "");
	}

	@Test
	public void blocksShowTheirIconsSkipFacesDropThemselvesAndRenderInTheirPass() {
		for (int side = 0; side < 6; side++) {
			// Sides 0 and 1 use the ends texture; sides 2 to 5 use the side texture.
			assertEquals(side < 2 ? "dockingcomputer_ends" : "dockingcomputer_side", icon(NVLDockingComputer, side, 0));
			// On sides 2 to 5, metadata 0 gives offline, 1 gives online, and 2 to 11 give p0 to p9
			// (m 5 gives p3). Sides 0 and 1, and metadata 12 on every side, give the base texture.
			for (int m = 0; m < 12; m++)
				assertEquals(side < 2 ? "shipyard/base" : m == 0 ? "shipyard/offline" : m == 1 ? "shipyard/online" : "shipyard/p" + (m - 2),
						icon(NVLShipyard, side, m));
			assertEquals("shipyard/base", icon(NVLShipyard, side, 12));
		}
		for (int m = 0; m < 16; m++) {
			// Each of the 16 metadata values picks a texture named by ItemDye.field_150921_b at
			// that index, checked on side 3 for the hull and side 0 for the glass.
			assertEquals("nano/nhull_" + ItemDye.field_150921_b[m], icon(NVLNanoHull, 3, m));
			assertEquals("nano/nglass_" + ItemDye.field_150921_b[m], icon(NVLNanoGlass, 0, m));
		}
		// Faces against their own kind are skipped; against another block, even the hull, drawn.
		Block[] row = { NVLNanoGlass, NVLNanoGlass, NVLNanoHull, NVLNanoHull, NVLSuperiorGlass, NVLSuperiorGlass, NVLNanoGlass };
		// Each check asks the block at x - 1 about its face toward x. At x 1 glass meets glass and
		// the face is skipped, at x 2 glass meets hull and it is drawn, and at x 7 nothing has
		// been placed.
		for (int x = 0; x < row.length; x++) game.place(x, 20, 50, row[x], 3);
		assertFalse(NVLNanoGlass.func_149646_a(game.world, 1, 20, 50, 5));
		assertTrue(NVLNanoGlass.func_149646_a(game.world, 2, 20, 50, 5));
		assertTrue(NVLNanoHull.func_149646_a(game.world, 3, 20, 50, 5));
		assertFalse(NVLSuperiorGlass.func_149646_a(game.world, 5, 20, 50, 5));
		assertTrue(NVLSuperiorGlass.func_149646_a(game.world, 6, 20, 50, 5));
		assertTrue(NVLSuperiorGlass.func_149646_a(game.world, 7, 20, 50, 5));
		for (Block b : new Block[] { NVLNanoHull, NVLNanoGlass, NVLSuperiorGlass }) {
			// Each of the three blocks must return its own item, even with null as the second
			// argument.
			assertSame(Item.func_150898_a(b), b.func_149650_a(5, null, 0));
			boolean hull = b == NVLNanoHull;
			// The hull reports 0 and renders only in pass 0; both glasses report 1 and render only
			// in pass 1.
			assertEquals(hull ? 0 : 1, b.func_149701_w());
			assertEquals(hull, b.canRenderInPass(0));
			assertEquals(!hull, b.canRenderInPass(1));
		}
	}

	@Test
	public void helpBlockOpensTheHelpScreenThatPagesThroughNinePages() {
		game.place(0, 30, 60, NVLWDEHelp, 0);
		game.rightClick(0, 30, 60);
		assertTrue(game.screen() instanceof NVLGuiWDEHelp);
		// The screen sets its buttons' visibility as it draws a frame, so the next frame shows it.
		game.draw();
		assertTrue(game.shows("[->]"));
		assertFalse(game.shows("[<-]"));
		// Forward through pages 1 to 8, nine pages counting page 0: [->] disappears on page 8 and
		// [<-] stays.
		for (int page = 1; page < 9; page++) {
			game.click("->");
			game.draw();
			assertEquals(page < 8, game.shows("[->]"));
			assertTrue(game.shows("[<-]"));
		}
		// Back from page 7 to page 0: [<-] disappears only on page 0 and [->] stays throughout.
		for (int page = 7; page >= 0; page--) {
			game.click("<-");
			game.draw();
			assertEquals(page > 0, game.shows("[<-]"));
			assertTrue(game.shows("[->]"));
		}
	}
}
