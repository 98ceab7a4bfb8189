// Stand-in for Minecraft 1.7.10's CraftingManager; not the real class. Shaped recipes follow the
// game's rules: pattern characters with no ingredient are empty slots, a pattern may stand at any
// place of the 3x3 grid and mirrored, a Block or an ItemStack of damage 32767 matches any damage.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class CraftingManager {
	private static final CraftingManager INSTANCE = new CraftingManager();
	/** Each: output, width, height and the pattern (width*height cells); or output, -1, 0 and the ingredients. */
	private final List<Object[]> recipes = new ArrayList<Object[]>();

	public static CraftingManager func_77594_a() { return INSTANCE; }

	public void func_92103_a(ItemStack output, Object... params) {
		int i = 0;
		List<String> rows = new ArrayList<String>();
		while (params[i] instanceof String) rows.add((String) params[i++]);
		Map<Character, ItemStack> keys = new HashMap<Character, ItemStack>();
		for (; i < params.length; i += 2) keys.put((Character) params[i], ingredient(params[i + 1]));
		int w = rows.get(0).length(), h = rows.size();
		ItemStack[] pattern = new ItemStack[w * h];
		for (int r = 0; r < h; r++)
			for (int c = 0; c < w; c++) pattern[r * w + c] = keys.get(rows.get(r).charAt(c));
		recipes.add(new Object[] { output, w, h, pattern });
	}

	public void func_77596_b(ItemStack output, Object... params) {
		ItemStack[] ingredients = new ItemStack[params.length];
		for (int i = 0; i < params.length; i++) ingredients[i] = ingredient(params[i]);
		recipes.add(new Object[] { output, -1, 0, ingredients });
	}

	private static ItemStack ingredient(Object o) {
		if (o instanceof Block) return new ItemStack((Block) o, 1, 32767);
		if (o instanceof Item) return new ItemStack((Item) o);
		return (ItemStack) o;
	}

	private static boolean matches(ItemStack wanted, ItemStack given) {
		if (wanted == null || given == null) return wanted == given;
		return wanted.func_77973_b() == given.func_77973_b()
				&& (wanted.func_77960_j() == 32767 || wanted.func_77960_j() == given.func_77960_j());
	}

	/** The output of the recipe that the 3x3 grid (row by row, null for empty) matches, or null. */
	public ItemStack findMatchingRecipe(ItemStack[] grid) {
		for (Object[] r : recipes) {
			int w = (Integer) r[1], h = (Integer) r[2];
			ItemStack[] cells = (ItemStack[]) r[3];
			boolean found = w < 0 ? matchesShapeless(cells, grid) : false;
			for (int dx = 0; w > 0 && dx <= 3 - w; dx++)
				for (int dy = 0; dy <= 3 - h; dy++)
					for (int mirror = 0; mirror < 2; mirror++) {
						boolean ok = true;
						for (int g = 0; g < 9 && ok; g++) {
							int px = g % 3 - dx, py = g / 3 - dy;
							boolean inside = px >= 0 && px < w && py >= 0 && py < h;
							ok = matches(inside ? cells[py * w + (mirror == 1 ? w - 1 - px : px)] : null, grid[g]);
						}
						found |= ok;
					}
			if (found) return ((ItemStack) r[0]).func_77946_l();
		}
		return null;
	}

	private static boolean matchesShapeless(ItemStack[] ingredients, ItemStack[] grid) {
		List<ItemStack> left = new ArrayList<ItemStack>();
		for (ItemStack s : ingredients) left.add(s);
		for (ItemStack given : grid) {
			if (given == null) continue;
			ItemStack hit = null;
			for (ItemStack wanted : left) if (hit == null && matches(wanted, given)) hit = wanted;
			if (hit == null) return false;
			left.remove(hit);
		}
		return left.isEmpty();
	}
}
