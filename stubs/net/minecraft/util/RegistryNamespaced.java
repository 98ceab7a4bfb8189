// Stand-in for Minecraft 1.7.10's RegistryNamespaced; not the real class. Names without a domain
// are read as "minecraft:".
package net.minecraft.util;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class RegistryNamespaced implements Iterable<Object> {
	private final Map<String, Object> byName = new LinkedHashMap<String, Object>();
	private final Map<Object, String> byObject = new IdentityHashMap<Object, String>();

	public void put(String name, Object value) {
		byName.put(name, value);
		byObject.put(value, name);
	}

	public Object func_82594_a(String name) { return byName.get(name.contains(":") ? name : "minecraft:" + name); }

	public String func_148750_c(Object value) { return byObject.get(value); }

	public Iterator<Object> iterator() { return byName.values().iterator(); }
}
