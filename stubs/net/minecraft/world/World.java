// Stand-in for Minecraft 1.7.10's World; not the real class: no chunks, lighting or physics. It
// keeps block, metadata and tile entity per place (an unset place is air), the spawned entities and
// the time, which the host's tick advances. As in the game, only the server's world calls breakBlock.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;

public class World implements IBlockAccess {
	public final WorldProvider field_73011_w;
	public final boolean field_72995_K;
	public final List<Entity> field_72996_f = new ArrayList<Entity>();
	public final Map<Long, TileEntity> tiles = new HashMap<Long, TileEntity>();
	private final Map<Long, Block> blocks = new HashMap<Long, Block>();
	private final Map<Long, Integer> metas = new HashMap<Long, Integer>();
	public long totalTime;

	public World(WorldProvider provider, boolean isRemote) {
		this.field_73011_w = provider;
		this.field_72995_K = isRemote;
	}

	private static Long key(int x, int y, int z) {
		return ((long) x & 0x3FFFFFF) << 38 | ((long) z & 0x3FFFFFF) << 12 | (y & 0xFFF);
	}

	public Block func_147439_a(int x, int y, int z) {
		Block b = blocks.get(key(x, y, z));
		return b == null ? Blocks.field_150350_a : b;
	}

	public int func_72805_g(int x, int y, int z) {
		Integer m = metas.get(key(x, y, z));
		return m == null ? 0 : m;
	}

	public TileEntity func_147438_o(int x, int y, int z) { return tiles.get(key(x, y, z)); }

	/**
	 * Same block and metadata still runs breakBlock and remakes the tile, where the game returns
	 * false.
	 */
	public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags) {
		if (y < 0 || y > 255) return false;
		Long k = key(x, y, z);
		Block old = func_147439_a(x, y, z);
		if (old != Blocks.field_150350_a && !field_72995_K) old.func_149749_a(this, x, y, z, old, func_72805_g(x, y, z));
		tiles.remove(k);
		if (block == Blocks.field_150350_a) {
			blocks.remove(k);
			metas.remove(k);
		} else {
			blocks.put(k, block);
			metas.put(k, meta);
		}
		if (block.hasTileEntity(meta)) {
			TileEntity tile = block.createTileEntity(this, meta);
			tile.field_145850_b = this;
			tile.field_145851_c = x;
			tile.field_145848_d = y;
			tile.field_145849_e = z;
			tiles.put(k, tile);
		}
		// Runs on the client's world too; the game notifies neighbours on the server only.
		if ((flags & 1) != 0) {
			int[][] sides = { { 1, 0, 0 }, { -1, 0, 0 }, { 0, 1, 0 }, { 0, -1, 0 }, { 0, 0, 1 }, { 0, 0, -1 } };
			for (int[] s : sides) func_147439_a(x + s[0], y + s[1], z + s[2]).func_149695_a(this, x + s[0], y + s[1], z + s[2], block);
		}
		return true;
	}

	public boolean func_147449_b(int x, int y, int z, Block block) { return func_147465_d(x, y, z, block, 0, 3); }

	public boolean func_147468_f(int x, int y, int z) { return func_147465_d(x, y, z, Blocks.field_150350_a, 0, 3); }

	/**
	 * Ignores flags; the game returns false for unchanged metadata and with flag 1 notifies
	 * neighbours.
	 */
	public boolean func_72921_c(int x, int y, int z, int meta, int flags) {
		if (!blocks.containsKey(key(x, y, z))) return false;
		metas.put(key(x, y, z), meta);
		return true;
	}

	public boolean func_72838_d(Entity entity) { return field_72996_f.add(entity); }

	public long func_82737_E() { return totalTime; }
}
