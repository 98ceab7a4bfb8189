package hu.TORNETIA.NVLWarpdriveExtensions;

public class NVLConfig {
	/**
	 * The ship's facing for the core's turn, as transformToRelativeFront reads it: 0 north, 1 east,
	 * 2 south, 3 west. Any other value, such as -1 with no core, gives "Unknown".
	 */
	public static String getTurnText(int direction) {
		String r = "Unknown";
		switch (direction) {
			case 0: r = "North"; break;
			case 1: r = "East"; break;
			case 2: r = "South"; break;
			case 3: r = "West"; break;
		}
		return "Facing: " + r;
	}
}
