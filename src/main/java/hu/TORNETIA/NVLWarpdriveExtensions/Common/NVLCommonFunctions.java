/*
 * Shared helpers for the mod, made of one instance part and static utilities. The instance part
 * holds the mod id and three log files (general, client, server), and logLine writes to whichever
 * of them fit the side the code runs on. The static helpers map a player's yaw to a facing 0 to 3,
 * and the block helpers use that facing to rotate an offset around an anchor for reads and box
 * fills. They also convert the six face constants to unit steps and opposites, split chat text
 * into lines and look up dye names.
 */
package hu.TORNETIA.NVLWarpdriveExtensions.Common;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;

import hu.TORNETIA.NVLWarpdriveExtensions.DataClasses.NVLBlockRef;
import hu.TORNETIA.NVLWarpdriveExtensions.DataClasses.NVLCoordinates;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import net.minecraft.client.Minecraft;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemDye;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class NVLCommonFunctions
{
	/**
	 * Faces come in pairs that differ only in the lowest bit (0/1, 2/3, 4/5), which
	 * getOppositeDirection relies on.
	 */
	public static final int BOTTOM = 0;
	public static final int TOP    = 1;
	public static final int NORTH  = 2;
	public static final int SOUTH  = 3;
	public static final int WEST   = 4;
	public static final int EAST   = 5;
	
	private File gfh;
	private File cfh;
	private File sfh = null;
	private String MODName = "";
	private Boolean EnableLogging = true; 
	/**
	 * The log files are created at construction, so the effective side at that moment decides
	 * whether server or client paths are used.
	 */
	public NVLCommonFunctions(String ModID)
	{
		MODName = ModID;
		if(EnableLogging)
		{
			gfh = prepareLogFile	("Logs"      );
			cfh = prepareLogFile	("ClientLogs");
			sfh = prepareLogFile	("ServerLogs");
		}
	}
	
	public String getModID()
	{
		return MODName;
	}

	/**
	 * Example on the server with module "M" and message "hi": the general log gets "[modid] S [M]
	 * hi" and the server log gets "[modid][M] hi". With no general file the line goes to standard
	 * output instead.
	 */
	public void logLine(String module, String message)
	{
		if(EnableLogging)
		{
			String part = "C";
			if(FMLCommonHandler.instance().getEffectiveSide().isServer()) part = "S";
			if(gfh != null)
				feedIntoLog(gfh,"["+MODName+"] "+part+" ["+module+"] "+message);
			else
				System.out.println(part+"["+module+"] "+message);
			if((sfh != null) && (part == "S")) feedIntoLog(sfh,"["+MODName+"]["+module+"] "+message);
			if((cfh != null) && (part == "C")) feedIntoLog(cfh,"["+MODName+"]["+module+"] "+message);
		}
	}
	
	private void feedIntoLog(File lfh, String Message)
	{
		try
		{
			// The file is opened in append mode and closed on every call; an IOException is
			// printed and swallowed, so logging never throws to the caller.
			PrintWriter out = new PrintWriter(new FileWriter(lfh, true));
			out.println(Message);
			out.close();
		} catch(IOException e)
		{
			System.out.println("NVLCommon:IOException:"+e);
		}
	}

	private File prepareLogFile(String Name)
	{
		File fh = null;
	    if(FMLCommonHandler.instance().getEffectiveSide().isServer())
	    {
	    	// On the server the folder and file are resolved through the server instance; on the
	    	// client they are relative to the working directory.
	    	File fld = MinecraftServer.func_71276_C().func_71209_f("logs/NVL");
	    	if(!fld.exists())
	    	{
	    		System.out.println("S NVLCommon: MKDir result: "+fld.mkdir());
	    	}
	    	fh = MinecraftServer.func_71276_C().func_71209_f("logs/NVL/"+Name+".txt");
			if(!fh.exists())
			{
				try
				{
					System.out.println("S NVLCommon:CreateFile result: "+fh.createNewFile());
				} catch(IOException e)
				{
					System.out.println("S NVLCommon:CreateFile exception: "+e.toString());
				}
			}
	    }
		if(FMLCommonHandler.instance().getEffectiveSide().isClient())
		{
	    	File fld = new File("logs/NVL");
	    	if(!fld.exists())
	    	{
	    		System.out.println("C NVLCommon: MKDir result: "+fld.mkdir());
	    	}
	    	fh = new File("logs/NVL/"+Name+".txt");
			if(!fh.exists())
			{
				try
				{
					System.out.println("C NVLCommon:CreateFile result: "+fh.createNewFile());
				} catch(IOException e)
				{
					System.out.println("C NVLCommon:CreateFile exception: "+e.toString());
				}
			}
		}
	    // Stays null only if the effective side is neither server nor client.
	    return fh;
	}

	/**
	 * The overload without a block ref makes a single world call at the position; the one below
	 * places b.block.
	 */
	public static void setBlock(World w,int x, int y, int z)
	{
		w.func_147468_f(x, y, z);
	}
	
	public static void setBlock(World w,int x, int y, int z, NVLBlockRef b)
	{
		w.func_147449_b(x, y, z, b.block);
	}
	
	/**
	 * Only the block is read here; unlike NVLGetBlockByDirection, no metadata is fetched.
	 */
	public static NVLBlockRef GetBlock(World w,int x, int y, int z)
	{
		return new NVLBlockRef(w.func_147439_a(x, y, z));
	}
	
	/**
	 * Rotates the relative offset (rx, rz) by Direction 0 to 3 around the anchor, while ry is
	 * always added to Y. With anchor (10,64,10) and offset (2,1,3) the positions are: 0 gives
	 * (8,65,13), 1 gives (7,65,8), 2 gives (12,65,7) and 3 gives (13,65,12). Any other Direction
	 * returns the ref as the no-argument constructor built it.
	 */
	public static NVLBlockRef NVLGetBlockByDirection(World world, int ax, int ay, int az, int rx, int ry, int rz, int Direction)
	{
		NVLBlockRef r = new NVLBlockRef();
		switch (Direction)
		{
			case 0:
				r.block = world.func_147439_a(ax - rx,ay + ry, az + rz);
				r.meta = world.func_72805_g(ax - rx,ay + ry, az + rz);
			break;
			case 1:
				r.block = world.func_147439_a(ax - rz,ay + ry, az - rx);
				r.meta = world.func_72805_g(ax - rz,ay + ry, az - rx);
			break;
			case 2:
				r.block = world.func_147439_a(ax + rx,ay + ry, az - rz);
				r.meta = world.func_72805_g(ax + rx,ay + ry, az - rz);
			break;
			case 3:
				r.block = world.func_147439_a(ax + rz,ay + ry, az + rx);
				r.meta = world.func_72805_g(ax + rz,ay + ry, az + rx);
			break;
			default:
			break;
		}
		return r;
	}
	
	public static void NVLSetBlocksByDirection(World world, int ax, int ay, int az, int rx, int ry, int rz, int Num, int Direction)
	{
		// Falls back to data 0 and the block ref built from Blocks.field_150350_a.
		NVLSetBlocksByDirection(world, ax, ay, az, rx, ry, rz, Num, Direction, 0,NVLBlockRef.getRef(Blocks.field_150350_a));
	}
	
	public static void NVLSetBlocksByDirection(World world, int ax, int ay, int az, int rx, int ry, int rz, int Num, int Direction, NVLBlockRef b)
	{
		NVLSetBlocksByDirection(world, ax, ay, az, rx, ry, rz, Num, Direction, 0, b);
	}
	
	public static void NVLSetBlocksByDirection(World world, int ax, int ay, int az, int rx, int ry, int rz, int Num, int Direction, int Data, NVLBlockRef b)
	{
		// Fills a single line of Num blocks that runs along the rotated rz axis.
		NVLSetBlocksByDirection(world, ax, ay, az, rx, ry, rz, 1, 1, Num, Direction, Data, b);
	}

	/**
	 * Fills an XNum by YNum by ZNum box using the same rotation as NVLGetBlockByDirection: i steps
	 * with rx, k with rz and j straight up. For example, Direction 2 with anchor (0,0,0), offset
	 * (1,0,1), XNum 2 and ZNum 3 covers x 1 to 2 and z -1 to -3. A count of zero or less places
	 * nothing.
	 */
	public static void NVLSetBlocksByDirection(World world, int ax, int ay, int az, int rx, int ry, int rz, int XNum, int YNum, int ZNum, int Direction, int Data, NVLBlockRef b)
	{
	    for(int i = 0; i < XNum; i ++)
	    for(int j = 0; j < YNum; j ++)
	    for(int k = 0; k < ZNum; k ++)
	    {
			switch (Direction)
			{
				case 0:
					world.func_147465_d(ax - rx - i,ay + ry + j, az + rz + k, b.block,	Data, 2);
				break;
				case 1:
					world.func_147465_d(ax - rz - k,ay + ry + j, az - rx - i, b.block,	Data, 2);
				break;
				case 2:
					world.func_147465_d(ax + rx + i,ay + ry + j, az - rz - k, b.block,	Data, 2);
				break;
				case 3:
					world.func_147465_d(ax + rz + k,ay + ry + j, az + rx + i, b.block,	Data, 2);
				break;
				default:
				break;
			}
	    }
	}

	public static void addChatMessage(ICommandSender sender, String message)
	{
		// The two-character sequence backslash-n is first turned into a real newline, so "a\\nb"
		// is sent as two chat lines "a" and "b".
		String[] lines = message.replace("\\n", "\n").split("\n");

		for (String line : lines)
			sender.func_145747_a(new ChatComponentText(line));
	}
	
	public static boolean isServerDedicated()
	{
		return FMLCommonHandler.instance().getMinecraftServerInstance().func_71262_S();
	}

	private static int getNormalizedYaw(int originalYaw)
	{
		// Java's remainder keeps the sign of the dividend, so negatives are shifted up: -90
		// becomes 270, and 450 becomes 90.
		return originalYaw < 0 ? originalYaw % 360 + 360 : originalYaw % 360;
	}
	
	public static int NVLGetPlayerDirection(EntityPlayer entity)
	{
		// Adding 45 centres each 90-degree sector on a multiple of 90, giving 0 to 3. For example,
		// yaw 100 gives 145 / 90 = 1, and yaw 330 gives 375 % 360 = 15, which maps to 0.
		return (getNormalizedYaw((int)entity.field_70177_z) + 45 ) % 360 / 90;
	}

	public static int NVLGetPlayerDirectionDiagonal(EntityPlayer entity)
	{
		// Same shift but split into 45-degree sectors, giving 0 to 7; for example, yaw 100 gives
		// 145 / 45 = 3.
		return (getNormalizedYaw((int)entity.field_70177_z) + 45 ) % 360 / 45;
	}
	
	public static int NVLGetPlayerRelativeTurn(EntityPlayer entity)
	{
		int yaw = (int)entity.field_70177_z;
		if(yaw < 0) yaw = yaw + 360;
		yaw = yaw + 45;
		// Example: yaw 10 gives 55 and so -1, while yaw 80 gives 125 % 90 = 35 and so 1.
		yaw = yaw % 90;
		return (yaw < 45 ? 1 : -1); //Left or right
	}

	public static String getDyeColorName(int index)
	{
		String r = "";
		// Any index outside 0 to 15 yields the empty string instead of throwing.
		if ((index >= 0) && (index < 16)) r = ItemDye.field_150921_b[index];
		return r;
	}


	/**
	 * Asks the Forge loader whether a mod with the id "IC2" is loaded.
	 */
	public boolean isIC2Present()
	{
		return Loader.isModLoaded("IC2");
	}
	
	/**
	 * Returns the path string, not the folder. A dedicated server resolves it through the server
	 * instance, and an integrated game uses the saves folder relative to the working directory.
	 * Only the last directory level is created.
	 */
	public String createNVLFolder()
	{	
		String r = "";
		File fld;
		
		if( isServerDedicated() )
		{
			r = MinecraftServer.func_71276_C().func_71270_I()+"/NVL";
	    	fld = MinecraftServer.func_71276_C().func_71209_f(r);
		}
		else
		{
			r = "saves/" + Minecraft.func_71410_x().func_71401_C().func_71270_I() + "/NVL";
			fld = new File(r);
		}
    	if(!fld.exists()) fld.mkdir();
		return r;
	}
	
	public static void getIncrementMatrixFromDirection(NVLCoordinates TransformMatrix, int Direction)
	{
		// y is forced to 0 here; x and z hold whatever reset() leaves. An out-of-range Direction
		// returns with that state.
		TransformMatrix.reset();
		TransformMatrix.y = 0;
		if((Direction < 0) || (Direction >= 6)) return;
		switch (Direction)
		{
		 	case BOTTOM:
		 		--TransformMatrix.y;
		 		break;
		 	case TOP:
		 		++TransformMatrix.y;
		 		break;
		 	case NORTH:
		 		--TransformMatrix.z;
		 		break;
		 	case SOUTH:
		 		++TransformMatrix.z;
		 		break;
		 	case WEST:
		 		--TransformMatrix.x;
		 		break;
		 	case EAST:
		 		++TransformMatrix.x;
		 		break;
		}
	}
	
	/**
	 * Moves Coords by Dist unit steps along Dir, then adds Ys to y. For example, NORTH with Dist 5
	 * and Ys 2 lowers z by 5 and raises y by 2.
	 */
	public static void applyTransform(NVLCoordinates Coords,int Dir,int Dist,int Ys)
	{
		NVLCoordinates Increment = new NVLCoordinates();
		getIncrementMatrixFromDirection(Increment,Dir);
		Coords.x += (Increment.x * Dist);
		Coords.y += (Increment.y * Dist) + Ys;
		Coords.z += (Increment.z * Dist);
	}
	
	public static int getOppositeDirection(int Direction)
	{
		int r = -1;
		if((Direction >= 0) && (Direction < 6))
		{
			// Even faces map up by one and odd faces down by one, so NORTH 2 gives SOUTH 3 and
			// EAST 5 gives WEST 4. Values outside 0 to 5 give -1.
			r = ((Direction % 2 == 0) ? (Direction+1) : (Direction-1));
		}
		return r;
	}
}
