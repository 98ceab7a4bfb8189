/*
 * Declares an item with no behaviour beyond its constructor, which sets its name and a texture
 * path built from the lowercased mod ID.
 */
package hu.TORNETIA.NVLWarpdriveExtensions.Items;

import hu.TORNETIA.NVLWarpdriveExtensions.Common.NVLCommonFunctions;
import hu.TORNETIA.NVLWarpdriveExtensions.Common.NVLItem;

public class NVLItemLogo extends NVLItem {
	public NVLItemLogo(NVLCommonFunctions Common) {
		super(Common);
		this.setItemName("NVLItemLogo");
		func_111206_d(Logger.getModID().toLowerCase() + ":nvllogo");
		func_77625_d(1);
	}
}
