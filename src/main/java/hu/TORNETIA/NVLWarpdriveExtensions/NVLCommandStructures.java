/*
 * Serves the player command that copies a box of blocks into a .str file and builds such files
 * back. Both directions anchor on the block the player stands in and turn offsets by the player's
 * facing. Because of that, a structure saved facing one way rebuilds the same shape relative to
 * whatever way the builder faces.
 */
package hu.TORNETIA.NVLWarpdriveExtensions;

import hu.TORNETIA.NVLWarpdriveExtensions.Common.NVLCommonFunctions;
import hu.TORNETIA.NVLWarpdriveExtensions.DataClasses.NVLBlockRef;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import net.minecraft.block.Block;
import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumChatFormatting;

/**
 * The "nvlstructures" command. A structure is a .str file in the world's NVL folder, one box a
 * line: rx,ry,rz,xnum,ynum,znum,block,meta with the block's registry name. The offsets are taken
 * from the player's block, turned to the player's facing, so rz 1 is the block in front.
 */
public class NVLCommandStructures extends CommandBase {
	private static final String USAGE = "/nvlstructures build <name> | save <name> <width> <height> <length>";

	private void logLine(String msg) {
		NVLWarpdriveExtensions.NVLCommon.logLine("NVLCommandStructures", msg);
	}

	@Override
	public String func_71517_b() {
		return "nvlstructures";
	}

	@Override
	public String func_71518_a(ICommandSender sender) {
		return USAGE;
	}

	@Override
	public int func_82362_a() {
		return 2;
	}

	@Override
	public void func_71515_b(ICommandSender sender, String[] args) {
		// Only a player sender gets past here. "build" needs exactly two words and "save" exactly
		// five, and a non-numeric size gives the usage text, as does any other form.
		if (!(sender instanceof EntityPlayer)) {
			NVLCommonFunctions.addChatMessage(sender, EnumChatFormatting.RED + "Only a player can build or save structures.");
		} else if (args.length == 2 && args[0].equals("build")) {
			build((EntityPlayer) sender, args[1]);
		} else if (args.length == 5 && args[0].equals("save")) {
			try {
				save((EntityPlayer) sender, args[1], Integer.parseInt(args[2]), Integer.parseInt(args[3]), Integer.parseInt(args[4]));
			} catch (NumberFormatException e) {
				NVLCommonFunctions.addChatMessage(sender, EnumChatFormatting.RED + "Usage: " + USAGE);
			}
		} else {
			NVLCommonFunctions.addChatMessage(sender, EnumChatFormatting.RED + "Usage: " + USAGE);
		}
	}

	/**
	 * The name goes into the file name unchanged, with ".str" added, under the mod's per-world
	 * folder.
	 */
	private File structureFile(String name) {
		return new File(NVLWarpdriveExtensions.instance.NVLFolderPath, name + ".str");
	}

	private void build(EntityPlayer player, String name) {
		File f = structureFile(name);
		if (!f.exists()) {
			NVLCommonFunctions.addChatMessage(player, EnumChatFormatting.RED + "Unknown structure: " + name);
			return;
		}
		// Math.floor rather than a cast picks the block that holds the player even at negative
		// positions. For example, z -20.3 gives -21, where (int) would give -20.
		int ax = (int) Math.floor(player.field_70165_t);
		int ay = (int) Math.floor(player.field_70163_u);
		int az = (int) Math.floor(player.field_70161_v);
		int direction = NVLCommonFunctions.NVLGetPlayerDirection(player);
		int placed = 0;
		try {
			BufferedReader in = new BufferedReader(new FileReader(f));
			String line;
			while ((line = in.readLine()) != null) {
				String[] p = line.split(",");
				// A line without exactly eight fields is skipped without a message.
				if (p.length != 8) continue;
				NVLBlockRef ref = NVLBlockRef.getRef(Block.func_149684_b(p[6]));
				// A block name that resolves to no block skips the line.
				if (ref.block == null) continue;
				int xnum = Integer.parseInt(p[3]), ynum = Integer.parseInt(p[4]), znum = Integer.parseInt(p[5]);
				NVLCommonFunctions.NVLSetBlocksByDirection(player.field_70170_p, ax, ay, az, Integer.parseInt(p[0]),
						Integer.parseInt(p[1]), Integer.parseInt(p[2]), xnum, ynum, znum, direction, Integer.parseInt(p[7]), ref);
				placed += xnum * ynum * znum;
			}
			in.close();
		} catch (IOException e) {
			logLine("build: Exception: " + e.toString());
		}
		// Also runs after a read error, reporting whatever count was reached before it.
		logLine("build: " + name + " at " + ax + "," + ay + "," + az + " direction " + direction + ": " + placed + " blocks");
		NVLCommonFunctions.addChatMessage(player, EnumChatFormatting.GREEN + "Structure " + name + " built: " + placed + " blocks placed.");
	}

	/**
	 * Scans width by height by length cells: rx runs to the right, ry up, and rz from 1 to length,
	 * so the box starts one block in front of the player. For example, "save twin 2 2 3" checks 12
	 * cells. Each cell that is not Blocks.field_150350_a becomes a 1,1,1 box line with its
	 * registry name and meta. Sizes of zero or less write an empty file.
	 */
	private void save(EntityPlayer player, String name, int width, int height, int length) {
		int ax = (int) Math.floor(player.field_70165_t);
		int ay = (int) Math.floor(player.field_70163_u);
		int az = (int) Math.floor(player.field_70161_v);
		int direction = NVLCommonFunctions.NVLGetPlayerDirection(player);
		int saved = 0;
		try {
			// FileWriter replaces any existing structure with this name.
			PrintWriter out = new PrintWriter(new FileWriter(structureFile(name)));
			for (int rx = 0; rx < width; rx++)
				for (int ry = 0; ry < height; ry++)
					for (int rz = 1; rz <= length; rz++) {
						NVLBlockRef r = NVLCommonFunctions.NVLGetBlockByDirection(player.field_70170_p, ax, ay, az, rx, ry, rz, direction);
						if (r.block != Blocks.field_150350_a) {
							out.println(rx + "," + ry + "," + rz + ",1,1,1," + Block.field_149771_c.func_148750_c(r.block) + "," + r.meta);
							saved++;
						}
					}
			out.close();
		} catch (IOException e) {
			logLine("save: Exception: " + e.toString());
		}
		NVLCommonFunctions.addChatMessage(player, EnumChatFormatting.GREEN + "Structure " + name + " saved: " + saved + " blocks.");
	}
}
