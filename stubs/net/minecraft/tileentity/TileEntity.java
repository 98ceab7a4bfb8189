// Stand-in for Minecraft 1.7.10's TileEntity with Forge's additions; not the real class. It saves
// its registered id and place as the game does.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class TileEntity {
	private static final Map<String, Class<?>> idToClass = new HashMap<String, Class<?>>();
	private static final Map<Class<?>, String> classToId = new HashMap<Class<?>, String>();

	public World field_145850_b;
	public int field_145851_c, field_145848_d, field_145849_e;
	protected boolean field_145846_f;

	public static void func_145826_a(Class<?> tileClass, String id) {
		idToClass.put(id, tileClass);
		classToId.put(tileClass, id);
	}

	public World func_145831_w() { return field_145850_b; }

	public void func_145839_a(NBTTagCompound tag) {
		field_145851_c = tag.func_74762_e("x");
		field_145848_d = tag.func_74762_e("y");
		field_145849_e = tag.func_74762_e("z");
	}

	public void func_145841_b(NBTTagCompound tag) {
		String id = classToId.get(getClass());
		if (id == null) throw new RuntimeException(getClass() + " is missing a mapping! This is a bug!");
		tag.func_74778_a("id", id);
		tag.func_74768_a("x", field_145851_c);
		tag.func_74768_a("y", field_145848_d);
		tag.func_74768_a("z", field_145849_e);
	}

	/** Makes the tile that the tag's id names and loads it, or null for an unknown id. */
	public static TileEntity func_145827_c(NBTTagCompound tag) {
		Class<?> tileClass = idToClass.get(tag.func_74779_i("id"));
		if (tileClass == null) return null;
		try {
			TileEntity tile = (TileEntity) tileClass.newInstance();
			tile.func_145839_a(tag);
			return tile;
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	public void func_145845_h() {}

	public boolean func_145837_r() { return field_145846_f; }

	public void func_145843_s() { field_145846_f = true; }

	public void onChunkUnload() {}

	public void func_70296_d() {}
}
