/*
 * Implements the "wdehelp" command, which writes a fixed, colored help text to whoever runs it and
 * logs the sender's name. The text names each block and tool with a short instruction, one per
 * line. It also gives the /nvlstructures syntax matching that command's usage string.
 */
package hu.TORNETIA.NVLWarpdriveExtensions;

import hu.TORNETIA.NVLWarpdriveExtensions.Common.NVLCommonFunctions;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.util.EnumChatFormatting;

/**
 * The "wdehelp" command: writes how to use each block and tool of the mod to the sender's chat.
 */
public class NVLCommandWDEHelp extends CommandBase {
	/**
	 * Used here only for logging. It is the shared functions object passed in at registration.
	 */
	private NVLCommonFunctions Logger;

	/**
	 * One string whose entries are separated by newlines; each entry starts a green name and
	 * switches to yellow text. CommandsTest expects every block and tool name in it and at least
	 * ten lines, so removing an entry can break that test.
	 */
	private static final String HELP =
			EnumChatFormatting.AQUA + "NVL Warpdrive Extensions help\n"
			+ EnumChatFormatting.GREEN + "Docking Computer: " + EnumChatFormatting.YELLOW + "place it beside a ship controller whose core stands next to it; right-click it to save, update, delete docks and jump to one in range.\n"
			+ EnumChatFormatting.GREEN + "Shipyard: " + EnumChatFormatting.YELLOW + "right-click it to take ownership, turn it online and add engineers; it draws EU while online.\n"
			+ EnumChatFormatting.GREEN + "Nano Block Remover: " + EnumChatFormatting.YELLOW + "right-click an active Shipyard to store it, then right-click nano hull or glass to remove it for 1000 EU.\n"
			+ EnumChatFormatting.GREEN + "Hull Painter: " + EnumChatFormatting.YELLOW + "right-click a nano block to paint it, again to step its color; left-click to capture its color.\n"
			+ EnumChatFormatting.GREEN + "Nano Hull and Nano Glass: " + EnumChatFormatting.YELLOW + "hard blocks in 16 colors; only the remover takes them down.\n"
			+ EnumChatFormatting.GREEN + "Clear Hull Glass: " + EnumChatFormatting.YELLOW + "a hard, clear glass block.\n"
			+ EnumChatFormatting.GREEN + "Nano Chest: " + EnumChatFormatting.YELLOW + "right-click it to open 126 slots of up to 128 items each.\n"
			+ EnumChatFormatting.GREEN + "Compressed and Super Dense Cobblestone: " + EnumChatFormatting.YELLOW + "9 cobblestone make 1 compressed, 9 compressed make 1 super dense, and back.\n"
			+ EnumChatFormatting.GREEN + "Help Block: " + EnumChatFormatting.YELLOW + "right-click it to page through the help screens.\n"
			+ EnumChatFormatting.GREEN + "/nvlstructures build <name> | save <name> <width> <height> <length>: " + EnumChatFormatting.YELLOW + "builds or saves a structure in front of you.";

	public NVLCommandWDEHelp(NVLCommonFunctions Common) {
		Logger = Common;
	}

	@Override
	public String func_71517_b() {
		return "wdehelp";
	}

	@Override
	public String func_71518_a(ICommandSender sender) {
		return "/wdehelp";
	}

	@Override
	public int func_82362_a() {
		return 0;
	}

	@Override
	public void func_71515_b(ICommandSender sender, String[] args) {
		// Logs before sending, so the log shows the request even if delivery to the sender fails.
		Logger.logLine("NVLCommandWDEHelp", "help sent to " + sender.func_70005_c_());
		NVLCommonFunctions.addChatMessage(sender, HELP);
	}
}
