/*
 * Item base that keeps the given NVLCommonFunctions for logging, tagged with the runtime class
 * name, and sets the item name.
 */
package hu.TORNETIA.NVLWarpdriveExtensions.Common;

import net.minecraft.item.Item;

public class NVLItem extends Item
{
	protected NVLCommonFunctions Logger = null;

	public NVLItem(NVLCommonFunctions Common)
	{
		Logger = Common;
	}

	protected void logLine(String msg)
	{
		Logger.logLine(this.getClass().getSimpleName(),msg);
	}
	
	protected void setItemName(String itemName)
	{
		this.func_77655_b(itemName);
	}
}
