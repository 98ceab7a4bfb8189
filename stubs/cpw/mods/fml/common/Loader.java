// Stand-in for FML's Loader (Forge 1.7.10); not the real class. The host lists the mods it loaded.
package cpw.mods.fml.common;

import java.util.HashSet;
import java.util.Set;

public class Loader {
	public static final Set<String> loadedMods = new HashSet<String>();

	public static boolean isModLoaded(String modname) { return loadedMods.contains(modname); }
}
