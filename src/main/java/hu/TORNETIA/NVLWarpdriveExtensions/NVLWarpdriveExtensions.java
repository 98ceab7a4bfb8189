/*
 * Serves as the Forge mod entry point: FML calls its annotated handlers in phase order, and each
 * phase builds on the static state left by the one before. Pre-initialisation constructs and
 * registers every block, item and tile entity, sets up the GUI handler and network channel, and on
 * the client puts the blocks and items into a creative tab. Post-initialisation adds crafting
 * recipes that refer to those static instances and to IC2 and WarpDrive items. Server start
 * creates the mod folder, copies bundled structure files into it, registers two commands and
 * builds the dock registry.
 */
package hu.TORNETIA.NVLWarpdriveExtensions;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.network.FMLEventChannel;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;

import cr0s.warpdrive.WarpDrive;

import hu.TORNETIA.NVLWarpdriveExtensions.Blocks.NVLBlockCompressedCobblestone;
import hu.TORNETIA.NVLWarpdriveExtensions.Blocks.NVLBlockDockingComputer;
import hu.TORNETIA.NVLWarpdriveExtensions.Blocks.NVLBlockNanoChest;
import hu.TORNETIA.NVLWarpdriveExtensions.Blocks.NVLBlockNanoGlass;
import hu.TORNETIA.NVLWarpdriveExtensions.Blocks.NVLBlockShipyard;
import hu.TORNETIA.NVLWarpdriveExtensions.Blocks.NVLBlockSuperDenseCobblestone;
import hu.TORNETIA.NVLWarpdriveExtensions.Blocks.NVLBlockSuperiorGlass;
import hu.TORNETIA.NVLWarpdriveExtensions.Blocks.NVLBlockWDEHelp;
import hu.TORNETIA.NVLWarpdriveExtensions.Common.NVLCommonFunctions;
import hu.TORNETIA.NVLWarpdriveExtensions.Common.NVLToolsTab;
import hu.TORNETIA.NVLWarpdriveExtensions.GUIs.NVLGuiHandler;
import hu.TORNETIA.NVLWarpdriveExtensions.Items.NVLItemHullPainter;
import hu.TORNETIA.NVLWarpdriveExtensions.Items.NVLItemLogo;
import hu.TORNETIA.NVLWarpdriveExtensions.Items.NVLItemNanoBlockRemover;
import hu.TORNETIA.NVLWarpdriveExtensions.Registries.NVLDockListRegistry;

import ic2.core.Ic2Items;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

/**
 * The after: entries make FML load IC2API and WarpDrive before this mod, so their handlers run
 * ahead of this mod's in each phase.
 */
@Mod(modid = NVLWarpdriveExtensions.MODID, version = NVLWarpdriveExtensions.VERSION,
        dependencies = "after:IC2API;after:WarpDrive")
public class NVLWarpdriveExtensions {
	public static final String MODID = "NVLWarpdriveExtensions";
	public static final String VERSION = "1.7.10.1558.1.2";
	/**
	 * Name of the event-driven channel opened in preInit; both ends of a connection must use the
	 * same string.
	 */
	public static final String NETWORKCHANNELNAME = "NVLWDExt17101558" + "1";
	/**
	 * FML fills this with an instance of the client or server proxy class named here, depending on
	 * the side the code runs on.
	 */
	@SidedProxy(clientSide = "hu.TORNETIA.NVLWarpdriveExtensions.NVLProxyClient", serverSide = "hu.TORNETIA.NVLWarpdriveExtensions.NVLProxyServer")
	public static NVLProxyServer proxy;
	/**
	 * FML sets this to the mod object it created for this MODID.
	 */
	@Mod.Instance(MODID)
	public static NVLWarpdriveExtensions instance;
	public static FMLEventChannel channel;

	/**
	 * Set at the end of preInit to the absolute path of FML's mod configuration directory.
	 */
	public String configDirPath;
	/**
	 * Set again on every server start from the folder NVLCommon creates.
	 */
	public String NVLFolderPath;
	public static CreativeTabs NVLTab;
	public static NVLItemLogo NVLItemLogo;
	/**
	 * Created when the class loads, before any handler runs, and passed to most block, item,
	 * handler and command constructors so they share one helper.
	 */
	public static NVLCommonFunctions NVLCommon = new NVLCommonFunctions(MODID);

	public static NVLGuiHandler NVLGuiHandler;

	public static NVLPacketHandler NVLPacketHandler;

	/**
	 * Stays null until a server starts.
	 */
	public static NVLDockListRegistry NVLDocks;

	public static NVLBlockDockingComputer NVLDockingComputer;
	public static NVLBlockSuperiorGlass NVLSuperiorGlass;
	public static NVLBlockNanoGlass NVLNanoHull;
	public static NVLBlockNanoGlass NVLNanoGlass;
	public static NVLBlockWDEHelp NVLWDEHelp;
	public static NVLItemNanoBlockRemover NVLNanoBlockRemover;
	public static NVLItemHullPainter NVLHullPainter;
	public static NVLBlockShipyard NVLShipyard;
	public static NVLBlockNanoChest NVLNanoChest;
	public static NVLBlockCompressedCobblestone NVLCCobblestone;
	public static NVLBlockSuperDenseCobblestone NVLSCobblestone;

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) {
		//  Logging the event and the effective side, no matter if server or client.
		NVLCommon.logLine("Root","FMLPreInitializationEvent: " + FMLCommonHandler.instance().getEffectiveSide().toString());

		//  Calling the constructors for tile entities and blocks, registering them.
		NVLDockingComputer = new NVLBlockDockingComputer(NVLCommon);
		// Each block or item is registered right after it is built, under a fixed name; tile
		// entity classes for the docking computer, shipyard and nano chest are registered next to
		// their blocks.
		GameRegistry.registerBlock(NVLDockingComputer, "NVLDockingComputer");
		GameRegistry.registerTileEntity(hu.TORNETIA.NVLWarpdriveExtensions.Entities.NVLEntityDockingComputer.class, "NVLEntityDockingComputer");
		NVLNanoBlockRemover = new NVLItemNanoBlockRemover(NVLCommon);
		GameRegistry.registerItem(NVLNanoBlockRemover, "NVLConstructionFork");
		NVLHullPainter = new NVLItemHullPainter(NVLCommon);
		GameRegistry.registerItem(NVLHullPainter, "NVLHullPainter");
		NVLSuperiorGlass = new NVLBlockSuperiorGlass(NVLCommon);
		GameRegistry.registerBlock(NVLSuperiorGlass, "NVLSuperiorGlass");
		// The same block class is built twice; the second argument, 0 or 1, is the only difference
		// between the hull and glass instances.
		NVLNanoHull = new NVLBlockNanoGlass(NVLCommon,0);
		GameRegistry.registerBlock(NVLNanoHull, "NVLNanoHull");
		NVLNanoGlass = new NVLBlockNanoGlass(NVLCommon,1);
		GameRegistry.registerBlock(NVLNanoGlass, "NVLNanoGlass");
		NVLWDEHelp = new NVLBlockWDEHelp(NVLCommon);
		GameRegistry.registerBlock(NVLWDEHelp, "NVLWDEHelp");
		NVLShipyard = new NVLBlockShipyard(NVLCommon);
		GameRegistry.registerBlock(NVLShipyard, "NVLShipyard");
		GameRegistry.registerTileEntity(hu.TORNETIA.NVLWarpdriveExtensions.Entities.NVLEntityShipyard.class, "NVLEntityShipyard");
		NVLNanoChest = new NVLBlockNanoChest(NVLCommon,0);
		GameRegistry.registerBlock(NVLNanoChest, "NVLNanoChest");
		GameRegistry.registerTileEntity(hu.TORNETIA.NVLWarpdriveExtensions.Entities.NVLEntityNanoChest.class, "NVLEntityNanoChest");
		NVLCCobblestone = new NVLBlockCompressedCobblestone(NVLCommon);
		GameRegistry.registerBlock(NVLCCobblestone, "NVLCCobblestone");
		NVLSCobblestone = new NVLBlockSuperDenseCobblestone(NVLCommon);
		GameRegistry.registerBlock(NVLSCobblestone, "NVLSCobblestone");

		NVLItemLogo = new NVLItemLogo(NVLCommon);
		GameRegistry.registerItem(NVLItemLogo,"NVLItemLogo");

		// The tab is fetched and assigned only on the effective client side, so on a dedicated
		// server NVLTab stays null.
		if (FMLCommonHandler.instance().getEffectiveSide().isClient()) {
			NVLTab = NVLToolsTab.getNVLTab();
			NVLDockingComputer.func_149647_a(NVLTab);
			NVLNanoBlockRemover.func_77637_a(NVLTab);
			NVLHullPainter.func_77637_a(NVLTab);
			NVLSuperiorGlass.func_149647_a(NVLTab);
			NVLNanoHull.func_149647_a(NVLTab);
			NVLNanoGlass.func_149647_a(NVLTab);
			NVLWDEHelp.func_149647_a(NVLTab);
			NVLShipyard.func_149647_a(NVLTab);
			NVLNanoChest.func_149647_a(NVLTab);
			NVLCCobblestone.func_149647_a(NVLTab);
			NVLSCobblestone.func_149647_a(NVLTab);
		}

		// registerGuiHandler ties the handler to this mod instance, so GUI requests from this mod
		// are routed to it.
		NVLGuiHandler = new NVLGuiHandler();
		NetworkRegistry.INSTANCE.registerGuiHandler(this, NVLGuiHandler);

		// The packet handler is registered on the channel right after it is opened, so incoming
		// packets on that name reach it.
		channel = NetworkRegistry.INSTANCE.newEventDrivenChannel(NETWORKCHANNELNAME);
		NVLPacketHandler = new NVLPacketHandler(NVLCommon);
		channel.register(NVLPacketHandler);

		configDirPath = event.getModConfigurationDirectory().getAbsolutePath();
	}

	/**
	 * Only logs the phase; all registration happens in preInit and recipes in postInit.
	 */
	@Mod.EventHandler
	public void Init(FMLInitializationEvent event) {
		//  Logging the event.
		NVLCommon.logLine("Root","FMLInitializationEvent");
	}

	/**
	 * Recipes are added in this last loading phase, so they can use the blocks and items built in
	 * preInit and items from the mods loaded before this one.
	 */
	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event) {
		//  Logging the event.
		NVLCommon.logLine("Root", "FMLPostInitializationEvent");

		//  Creating the recipes for the new blocks and items.
		GameRegistry.addRecipe(new ItemStack(NVLDockingComputer), new Object[]{"xxx", "OCx", "xxx", 'O', WarpDrive.blockShipCore, 'C', WarpDrive.blockShipController});
		GameRegistry.addRecipe(new ItemStack(NVLSuperiorGlass), new Object[]{"GGG", "GGG", "GGG", 'G', Blocks.field_150359_w});
		// Hull and glass share one layout: eight of a base block around one electronic circuit.
		GameRegistry.addRecipe(new ItemStack(NVLNanoHull), new Object[]{"HHH", "HCH", "HHH", 'H', Blocks.field_150347_e, 'C', Ic2Items.electronicCircuit});
		GameRegistry.addRecipe(new ItemStack(NVLNanoGlass), new Object[]{"GGG", "GCG", "GGG", 'G', Blocks.field_150359_w, 'C', Ic2Items.electronicCircuit});
		// Each ItemStack here has stack size 0 and metadata 1, 2 or 4; the metadata picks a
		// separate variant of the same item, so three different variants fill the top row.
		GameRegistry.addRecipe(new ItemStack(NVLHullPainter),new Object[]{"RGB","MCM","XSX", 'R', new ItemStack(Items.field_151100_aR, 0, 1), 'G', new ItemStack(Items.field_151100_aR, 0, 2), 'B', new ItemStack(Items.field_151100_aR, 0, 4), 'M', Items.field_151042_j, 'C', Ic2Items.electronicCircuit, 'S', Items.field_151055_y});
		GameRegistry.addRecipe(new ItemStack(NVLNanoBlockRemover),new Object[]{"XDX","ICI","XSX", 'D', Items.field_151045_i, 'C', Ic2Items.electronicCircuit, 'S', Items.field_151055_y});
		GameRegistry.addRecipe(new ItemStack(NVLShipyard), new Object[]{"IRI", "CAC", "IRI", 'I', Ic2Items.coil, 'R', Blocks.field_150451_bX, 'C', Ic2Items.advancedCircuit, 'A', Ic2Items.advancedMachine});
		GameRegistry.addRecipe(new ItemStack(NVLNanoChest), new Object[]{"LOL", "SSS", "LOL", 'L', new ItemStack(Items.field_151100_aR, 0, 4), 'O', Blocks.field_150343_Z, 'S', Blocks.field_150486_ae });
		// Nine base blocks make one NVLCCobblestone and the shapeless recipe below gives the nine
		// back; the next pair repeats this one level up, so one NVLSCobblestone stands for 9 × 9 =
		// 81 base blocks.
		GameRegistry.addRecipe(new ItemStack(NVLCCobblestone), new Object[]{"CCC", "CCC", "CCC", 'C', Blocks.field_150347_e});
		GameRegistry.addShapelessRecipe(new ItemStack(Blocks.field_150347_e,9), new Object[]{NVLCCobblestone});
		GameRegistry.addRecipe(new ItemStack(NVLSCobblestone), new Object[]{"CCC", "CCC", "CCC", 'C', NVLCCobblestone});
		GameRegistry.addShapelessRecipe(new ItemStack(NVLCCobblestone,9), new Object[]{NVLSCobblestone});

		// Seven recipes with an identical pattern that differ only in the cable item, so any of
		// these seven cables can be used to craft IC2's electronic circuit.
		GameRegistry.addRecipe(Ic2Items.electronicCircuit,new Object[]{"CCC","RPR","CCC", 'C', Ic2Items.insulatedGoldCableItem, 'R', Items.field_151137_ax, 'P', Ic2Items.plateiron});
		GameRegistry.addRecipe(Ic2Items.electronicCircuit,new Object[]{"CCC","RPR","CCC", 'C', Ic2Items.insulatedIronCableItem, 'R', Items.field_151137_ax, 'P', Ic2Items.plateiron});
		GameRegistry.addRecipe(Ic2Items.electronicCircuit,new Object[]{"CCC","RPR","CCC", 'C', Ic2Items.insulatedTinCableItem, 'R', Items.field_151137_ax, 'P', Ic2Items.plateiron});
		GameRegistry.addRecipe(Ic2Items.electronicCircuit,new Object[]{"CCC","RPR","CCC", 'C', Ic2Items.ironCableItem, 'R', Items.field_151137_ax, 'P', Ic2Items.plateiron});
		GameRegistry.addRecipe(Ic2Items.electronicCircuit,new Object[]{"CCC","RPR","CCC", 'C', Ic2Items.copperCableItem, 'R', Items.field_151137_ax, 'P', Ic2Items.plateiron});
		GameRegistry.addRecipe(Ic2Items.electronicCircuit,new Object[]{"CCC","RPR","CCC", 'C', Ic2Items.goldCableItem, 'R', Items.field_151137_ax, 'P', Ic2Items.plateiron});
		GameRegistry.addRecipe(Ic2Items.electronicCircuit,new Object[]{"CCC","RPR","CCC", 'C', Ic2Items.tinCableItem, 'R', Items.field_151137_ax, 'P', Ic2Items.plateiron});
	}

	@Mod.EventHandler
	public void onFMLServerStarting(FMLServerStartingEvent event){
		//  Logging the event.
		NVLCommon.logLine("Root", "onFMLServerStarting");

		// The folder path must exist before extractFiles writes into it.
		NVLFolderPath = NVLCommon.createNVLFolder();
		extractFiles(NVLFolderPath);

		// NVLCommandStructures is the only command constructed without the shared helper.
		event.registerServerCommand(new NVLCommandStructures());
		event.registerServerCommand(new NVLCommandWDEHelp(NVLCommon));

		// A new registry replaces any earlier one each time a server starts, for example when a
		// single-player world is opened again.
		NVLDocks = new NVLDockListRegistry(NVLCommon);
	}

	/**
	 * Copies the classpath resource sourcePath/FileName to targetFolder/FileName, replacing any
	 * existing file; failures are logged, not thrown, so the caller carries on.
	 */
	public static void unpackResourcesToFolder(String FileName, String sourcePath, String targetFolder) {
		String resourceName = sourcePath + "/" + FileName;
		File destination = new File(targetFolder,FileName);

		if (destination.exists()) {
			destination.delete();
		}

		try {
			// getResourceAsStream returns null for a missing resource; the exception that follows
			// is caught below and logged with the resource name.
			InputStream inputStream = NVLWarpdriveExtensions.class.getClassLoader().getResourceAsStream(resourceName);
			BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(destination, false));
			// The buffer is at least 8192 bytes and larger if available() reports more, e.g. 3000
			// gives 8192 and 20000 gives 20000.
			byte[] byteBuffer = new byte[Math.max(8192, inputStream.available())];
			int bytesRead;
			// read returns -1 only at end of stream; a read of 0 bytes writes nothing and the loop
			// goes on.
			while ((bytesRead = inputStream.read(byteBuffer)) >= 0) {
				outputStream.write(byteBuffer, 0, bytesRead);
			}
			inputStream.close();
			outputStream.close();
		} catch (Exception exception) {
			NVLCommon.logLine("Root","unpackResourceToFolder: Failed to unpack resource '" + resourceName + "' into " + destination.toString() + " because " + exception);
		}
	}

	/**
	 * Copies a fixed list of eight structure files from the structures resource folder; a new
	 * structure file is only extracted once its name is added to this list.
	 */
	private void extractFiles(String targetPath) {
		String[] sfiles = {
				"ns_body.str",
				"ns_corridor_white.str",
				"ns_hub.str",
				"ns_power.str",
				"ns_solar_power.str",
				"ns_station.str",
				"ns_farm.str",
				"ns_storage.str"
		};
		// Each file is unpacked on its own, so one failure is logged and the rest are still
		// copied.
		for (String fn : sfiles)
			unpackResourcesToFolder(fn,"structures",targetPath);
	}
}
