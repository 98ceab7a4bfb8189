// The launcher of the stand-in host (see README): it plays the part of Minecraft 1.7.10 with FML,
// WarpDrive and IC2 loaded, and no more. Its working folder is the game folder. It loads the mods on
// the class path as FML does, starts a single-player game (or, with --dedicated, a dedicated server),
// then runs each line typed on standard input: "/..." as a server command of the player (of the
// console on a dedicated server), anything else as chat. Tests use the same class for what the game
// would do: place blocks, hold a stack, click blocks, run code as one side, tick.
package standin;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.network.FMLEventChannel;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cr0s.warpdrive.WarpDrive;
import ic2.core.EnergyNet;
import ic2.core.Ic2Items;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraftforge.common.MinecraftForge;

public class Game {
	public final boolean dedicated;
	public final MinecraftServer server;
	public final World world;
	public final EnergyNet energyNet = new EnergyNet();
	public final List<Object> mods = new ArrayList<Object>();
	/** Client side only (null on a dedicated server). */
	public Minecraft mc;
	public World clientWorld;
	public EntityPlayerMP player;
	public EntityClientPlayerMP clientPlayer;

	public static void main(String[] args) throws Exception {
		boolean dedicated = args.length > 0 && args[0].equals("--dedicated");
		Game game = new Game(dedicated);
		System.out.println("Done! " + (dedicated ? "Dedicated server" : "Single-player game as Player")
				+ " started; type a command such as /wdehelp");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			if (line.trim().isEmpty()) continue;
			if (line.startsWith("/")) game.command(line);
			else System.out.println("<" + (dedicated ? "Server" : "Player") + "> " + line);
			for (int i = 0; i < 20; i++) game.tick();
		}
		System.out.println("Stopping server");
	}

	public Game(boolean dedicated) throws Exception {
		this.dedicated = dedicated;
		String folder = dedicated ? "world" : "World";
		new File(dedicated ? "world" : "saves/World").mkdirs();
		new File("logs").mkdirs();
		new File("config").mkdirs();
		FMLCommonHandler fml = FMLCommonHandler.instance();
		fml.side = fml.effectiveSide = dedicated ? Side.SERVER : Side.CLIENT;
		server = new MinecraftServer(dedicated, folder);
		world = new World(new WorldProvider(0, "Overworld"), false);
		server.worlds.put(0, world);
		// The vanilla game, WarpDrive and IC2 are there before the mods load.
		Class.forName(Blocks.class.getName());
		Class.forName(Items.class.getName());
		Class.forName(WarpDrive.class.getName());
		Class.forName(Ic2Items.class.getName());
		Loader.loadedMods.add("WarpDrive");
		Loader.loadedMods.add("IC2");
		MinecraftForge.EVENT_BUS.register(energyNet);
		if (!dedicated) {
			mc = new Minecraft(server);
			clientWorld = new World(new WorldProvider(0, "Overworld"), true);
			mc.field_71441_e = clientWorld;
			player = new EntityPlayerMP(world, "Player");
			server.players.add(player);
			clientPlayer = new EntityClientPlayerMP(clientWorld, "Player");
			mc.field_71439_g = clientPlayer;
		}
		for (Class<?> modClass : findMods()) mods.add(construct(modClass));
		fire(new FMLPreInitializationEvent(new File("config").getAbsoluteFile()));
		fire(new FMLInitializationEvent());
		fire(new FMLPostInitializationEvent());
		if (!dedicated) {
			TextureMap blocks = new TextureMap("blocks"), items = new TextureMap("items");
			for (Object block : Block.field_149771_c) ((Block) block).func_149651_a(blocks);
			for (Object item : Item.field_150901_e) ((Item) item).func_94581_a(items);
		}
		as(Side.SERVER, new Callable<Object>() {
			public Object call() throws Exception {
				fire(new FMLServerStartingEvent(server));
				return null;
			}
		});
	}

	/** The classes with @Mod in the folders of the class path. */
	private static List<Class<?>> findMods() throws ClassNotFoundException {
		List<Class<?>> found = new ArrayList<Class<?>>();
		for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
			File root = new File(entry);
			if (root.isDirectory()) findMods(root, "", found);
		}
		return found;
	}

	private static void findMods(File folder, String pkg, List<Class<?>> found) throws ClassNotFoundException {
		for (File f : folder.listFiles()) {
			String name = f.getName();
			if (f.isDirectory()) findMods(f, pkg + name + ".", found);
			else if (name.endsWith(".class") && !name.contains("$")) {
				Class<?> c = Class.forName(pkg + name.substring(0, name.length() - 6), false, Game.class.getClassLoader());
				if (c.isAnnotationPresent(Mod.class)) found.add(c);
			}
		}
	}

	/** Sets @Mod.Instance and the @SidedProxy of the physical side, as FML does. */
	private Object construct(Class<?> modClass) throws Exception {
		String modid = modClass.getAnnotation(Mod.class).modid();
		Loader.loadedMods.add(modid);
		GameRegistry.activeModId = modid;
		Object mod = modClass.newInstance();
		for (Field f : modClass.getDeclaredFields()) {
			if (f.isAnnotationPresent(Mod.Instance.class)) f.set(null, mod);
			SidedProxy proxy = f.getAnnotation(SidedProxy.class);
			if (proxy != null) f.set(null, Class.forName(dedicated ? proxy.serverSide() : proxy.clientSide()).newInstance());
		}
		return mod;
	}

	/** Calls each mod's @Mod.EventHandler methods that take the event. */
	private void fire(Object event) throws Exception {
		for (Object mod : mods) {
			GameRegistry.activeModId = mod.getClass().getAnnotation(Mod.class).modid();
			for (Method m : mod.getClass().getMethods())
				if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) {
					try {
						m.invoke(mod, event);
					} catch (InvocationTargetException e) {
						throw (Exception) e.getCause();
					}
				}
		}
		GameRegistry.activeModId = "minecraft";
	}

	/** Runs code as the given effective side. */
	public <T> T as(Side side, Callable<T> code) {
		FMLCommonHandler fml = FMLCommonHandler.instance();
		Side before = fml.effectiveSide;
		fml.effectiveSide = side;
		try {
			return code.call();
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			fml.effectiveSide = before;
		}
	}

	public void asServer(final Runnable code) { as(Side.SERVER, Executors.callable(code)); }

	public void asClient(final Runnable code) { as(Side.CLIENT, Executors.callable(code)); }

	/** One game tick: the worlds' time, every tile entity's update, then the queued packets. */
	public void tick() {
		tickWorld(world, Side.SERVER);
		if (clientWorld != null) tickWorld(clientWorld, Side.CLIENT);
		FMLEventChannel.deliverQueued();
	}

	private void tickWorld(final World w, Side side) {
		w.totalTime++;
		as(side, Executors.callable(new Runnable() {
			public void run() {
				for (TileEntity tile : new ArrayList<TileEntity>(w.tiles.values()))
					if (!tile.func_145837_r()) tile.func_145845_h();
			}
		}));
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) tick();
	}

	/** Sets a block in the server's world and in the client's copy, as the game's sync does. */
	public void place(final int x, final int y, final int z, final Block block, final int meta) {
		asServer(new Runnable() {
			public void run() { world.func_147465_d(x, y, z, block, meta, 3); }
		});
		if (clientWorld != null) asClient(new Runnable() {
			public void run() { clientWorld.func_147465_d(x, y, z, block, meta, 3); }
		});
	}

	/** Puts a stack in the player's hand on both sides. */
	public void hold(ItemStack stack) {
		player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = stack;
		clientPlayer.field_71071_by.field_70462_a[clientPlayer.field_71071_by.field_70461_c] = stack;
	}

	/** A right click on a block: onBlockActivated on the client, then on the server. */
	public void rightClick(final int x, final int y, final int z) {
		asClient(new Runnable() {
			public void run() { clientWorld.func_147439_a(x, y, z).func_149727_a(clientWorld, x, y, z, clientPlayer, 1, 0.5F, 1F, 0.5F); }
		});
		asServer(new Runnable() {
			public void run() { world.func_147439_a(x, y, z).func_149727_a(world, x, y, z, player, 1, 0.5F, 1F, 0.5F); }
		});
	}

	/** A left click on a block: onBlockClicked on the client, then on the server. */
	public void leftClick(final int x, final int y, final int z) {
		asClient(new Runnable() {
			public void run() { clientWorld.func_147439_a(x, y, z).func_149699_a(clientWorld, x, y, z, clientPlayer); }
		});
		asServer(new Runnable() {
			public void run() { world.func_147439_a(x, y, z).func_149699_a(world, x, y, z, player); }
		});
	}

	/** A command line typed in chat (by the console on a dedicated server). */
	public void command(final String line) {
		asServer(new Runnable() {
			public void run() { server.executeCommand(dedicated ? server : player, line); }
		});
	}

	/** Crafts the 3x3 grid (row by row: Item, Block, ItemStack or null), as the crafting table does. */
	public ItemStack craft(Object... grid) {
		ItemStack[] stacks = new ItemStack[9];
		for (int i = 0; i < 9; i++)
			stacks[i] = grid[i] instanceof Block ? new ItemStack((Block) grid[i]) : grid[i] instanceof Item ? new ItemStack((Item) grid[i]) : (ItemStack) grid[i];
		final ItemStack result = CraftingManager.func_77594_a().findMatchingRecipe(stacks);
		if (result != null) asServer(new Runnable() {
			public void run() { result.func_77973_b().func_77622_d(result, world, player); }
		});
		return result;
	}

	public GuiScreen screen() { return mc.field_71462_r; }

	/** Draws the open screen and returns what it wrote ("x,y #colour text" each). */
	public List<String> draw() {
		mc.field_71466_p.written.clear();
		asClient(new Runnable() {
			public void run() { screen().func_73863_a(0, 0, 0F); }
		});
		return mc.field_71466_p.written;
	}

	/** Whether the open screen, drawn now, shows the text. */
	public boolean shows(String text) {
		for (String line : draw()) if (line.contains(text)) return true;
		return false;
	}

	/** Clicks the middle of the open screen's button that has this label. */
	public void click(String label) {
		for (GuiButton b : screen().field_146292_n)
			if (b.field_146126_j.equals(label)) {
				clickAt(b.field_146128_h + b.field_146120_f / 2, b.field_146129_i + b.field_146121_g / 2);
				return;
			}
		throw new IllegalArgumentException("no button " + label);
	}

	public void clickAt(final int x, final int y) {
		asClient(new Runnable() {
			public void run() { screen().handleClick(x, y, 0); }
		});
	}

	/** Types the text into the open screen, a key at a time. */
	public void type(final String text) {
		asClient(new Runnable() {
			public void run() {
				for (char c : text.toCharArray()) screen().handleKey(c, 0);
			}
		});
	}
}
