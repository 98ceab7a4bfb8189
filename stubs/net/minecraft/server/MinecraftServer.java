// Stand-in for Minecraft 1.7.10's MinecraftServer; not the real server: its worlds, players and
// commands, and its folder, which is the game folder. It prints what is said to it as the console.
package net.minecraft.server;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public class MinecraftServer implements ICommandSender {
	private static MinecraftServer instance;
	public final Map<Integer, World> worlds = new HashMap<Integer, World>();
	public final List<EntityPlayerMP> players = new ArrayList<EntityPlayerMP>();
	public final Map<String, ICommand> commands = new LinkedHashMap<String, ICommand>();
	private final boolean dedicated;
	private final String folderName;
	/** The world's name as the player gave it; a second world of the same name gets another folder. */
	public String worldName;

	public MinecraftServer(boolean dedicated, String folderName) {
		this.dedicated = dedicated;
		this.folderName = folderName;
		this.worldName = folderName;
		instance = this;
	}

	public static MinecraftServer func_71276_C() { return instance; }

	public boolean func_71262_S() { return dedicated; }

	public World func_71218_a(int dimension) { return worlds.get(dimension); }

	public File func_71209_f(String name) { return new File(name); }

	public String func_71270_I() { return folderName; }

	public String func_71221_J() { return worldName; }

	public String[] func_71213_z() {
		String[] names = new String[players.size()];
		for (int i = 0; i < names.length; i++) names[i] = players.get(i).getDisplayName();
		return names;
	}

	public EntityPlayerMP getPlayer(String name) {
		for (EntityPlayerMP p : players) if (p.getDisplayName().equals(name)) return p;
		return null;
	}

	/** Runs a typed command line ("/name args..."), as the game's command manager does. */
	public void executeCommand(ICommandSender sender, String line) {
		String[] words = line.replaceFirst("^/", "").trim().split(" +");
		ICommand command = commands.get(words[0]);
		if (command == null) sender.func_145747_a(new ChatComponentText("Unknown command. Try /help for a list of commands"));
		else command.func_71515_b(sender, Arrays.copyOfRange(words, 1, words.length));
	}

	public String func_70005_c_() { return "Server"; }

	public void func_145747_a(IChatComponent message) { System.out.println(message.func_150260_c().replaceAll("\u00a7.", "")); }
}
