// Stand-in for Minecraft 1.7.10's NBTTagCompound; not the real class. A missing key reads as 0, ""
// or false; numbers read across their types as the game's do.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase {
	private final Map<String, Object> map = new HashMap<String, Object>();

	public byte func_74732_a() { return 10; }

	public boolean func_74764_b(String key) { return map.containsKey(key); }

	public void func_74768_a(String key, int value) { map.put(key, value); }

	public void func_74774_a(String key, byte value) { map.put(key, value); }

	public void func_74777_a(String key, short value) { map.put(key, value); }

	public void func_74757_a(String key, boolean value) { map.put(key, (byte) (value ? 1 : 0)); }

	public void func_74778_a(String key, String value) { map.put(key, value); }

	public void func_74782_a(String key, NBTBase value) { map.put(key, value); }

	private Number number(String key) {
		Object v = map.get(key);
		return v instanceof Number ? (Number) v : 0;
	}

	public int func_74762_e(String key) { return number(key).intValue(); }

	public byte func_74771_c(String key) { return number(key).byteValue(); }

	public short func_74765_d(String key) { return number(key).shortValue(); }

	public boolean func_74767_n(String key) { return func_74771_c(key) != 0; }

	public String func_74779_i(String key) {
		Object v = map.get(key);
		return v instanceof String ? (String) v : "";
	}

	public NBTTagCompound func_74775_l(String key) {
		Object v = map.get(key);
		return v instanceof NBTTagCompound ? (NBTTagCompound) v : new NBTTagCompound();
	}

	/**
	 * An empty stored list asked for a nonzero type gives a new list; the game returns the stored
	 * one.
	 */
	public NBTTagList func_150295_c(String key, int type) {
		Object v = map.get(key);
		return v instanceof NBTTagList && ((NBTTagList) v).type() == type ? (NBTTagList) v : new NBTTagList();
	}

	/**
	 * Copies nested compounds but shares any stored list, where the game copies every tag.
	 */
	public NBTTagCompound copy() {
		NBTTagCompound copy = new NBTTagCompound();
		for (Map.Entry<String, Object> e : map.entrySet())
			copy.map.put(e.getKey(), e.getValue() instanceof NBTTagCompound ? ((NBTTagCompound) e.getValue()).copy() : e.getValue());
		return copy;
	}
}
