// Stand-in for Forge's ForgeDirection (1.7.10); not the real enum.
package net.minecraftforge.common.util;

public enum ForgeDirection {
	DOWN, UP, NORTH, SOUTH, WEST, EAST, UNKNOWN
}
