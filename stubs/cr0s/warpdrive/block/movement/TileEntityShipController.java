// Stand-in for WarpDrive's ship controller tile; not the real class: it keeps the settings under
// the NBT keys that the controller saves and records the jump flag. Nothing jumps.
package cr0s.warpdrive.block.movement;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

public class TileEntityShipController extends TileEntity {
	private static final String[] INTS = { "mode", "front", "right", "up", "back", "left", "down", "distance", "direction",
			"moveFront", "moveUp", "moveRight" };
	public final NBTTagCompound settings = new NBTTagCompound();
	public boolean jumpFlag;

	public TileEntityShipController() {
		settings.func_74778_a("players", "");
		settings.func_74778_a("bfreq", "");
	}

	public void func_145839_a(NBTTagCompound tag) {
		super.func_145839_a(tag);
		for (String key : INTS) settings.func_74768_a(key, tag.func_74762_e(key));
		settings.func_74774_a("rotationSteps", tag.func_74771_c("rotationSteps"));
		settings.func_74778_a("players", tag.func_74779_i("players"));
		settings.func_74778_a("bfreq", tag.func_74779_i("bfreq"));
	}

	public void func_145841_b(NBTTagCompound tag) {
		super.func_145841_b(tag);
		for (String key : INTS) tag.func_74768_a(key, settings.func_74762_e(key));
		tag.func_74774_a("rotationSteps", settings.func_74771_c("rotationSteps"));
		tag.func_74778_a("players", settings.func_74779_i("players"));
		tag.func_74778_a("bfreq", settings.func_74779_i("bfreq"));
	}

	public void setJumpFlag(boolean flag) { jumpFlag = flag; }
}
