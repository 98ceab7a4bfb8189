package hu.TORNETIA.NVLWarpdriveExtensions;

import java.io.File;

import standin.Game;

/** Starts the stand-in host in an emptied game folder (each test class runs in its own JVM). */
public class TestGame {
	public static Game start(boolean dedicated) throws Exception {
		for (String f : new String[] { "logs", "config", "saves", "world" }) delete(new File(f));
		return new Game(dedicated);
	}

	public static void delete(File f) {
		File[] inside = f.listFiles();
		if (inside != null) for (File c : inside) delete(c);
		f.delete();
	}
}
