/*
 * Pairs a block with a metadata value in two public, mutable fields; both constructors and getRef
 * leave meta at 0.
 */
package hu.TORNETIA.NVLWarpdriveExtensions.DataClasses;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;

public class NVLBlockRef {
	public Block block;
	public int meta;

	public NVLBlockRef ()
	// default constructor: air with metadata 0
	{
		this(Blocks.field_150350_a);
	}
	public NVLBlockRef (Block b)
	{
		this.block = b;
		this.meta = 0;
	}
	public static NVLBlockRef getRef (Block b) {
		return new NVLBlockRef(b);
	}
}
