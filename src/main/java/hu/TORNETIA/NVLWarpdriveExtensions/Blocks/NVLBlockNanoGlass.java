/*
 * Defines the colored nano hull and nano glass blocks, telling them apart by the Version field set
 * in the constructor and keeping the dye color in block metadata 0 to 15. The render methods read
 * Version to make the hull opaque in pass 0 and the glass translucent in pass 1. Right-clicking
 * with the nano block remover drops and removes the block when the tool's useTool allows it, and
 * right-clicking with the hull painter recolors it. Left-clicking with the painter copies the
 * block's color into the painter. All world and item changes happen only on the server.
 */
package hu.TORNETIA.NVLWarpdriveExtensions.Blocks;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import hu.TORNETIA.NVLWarpdriveExtensions.Common.NVLBlock;
import hu.TORNETIA.NVLWarpdriveExtensions.Common.NVLCommonFunctions;
import hu.TORNETIA.NVLWarpdriveExtensions.Items.NVLItemHullPainter;
import hu.TORNETIA.NVLWarpdriveExtensions.Items.NVLItemNanoBlockRemover;
import hu.TORNETIA.NVLWarpdriveExtensions.NVLWarpdriveExtensions;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * One class for two blocks, chosen by version: 0 is the lit, opaque hull and 1 is the translucent
 * glass. Both come in 16 dye colors stored as metadata.
 */
public class NVLBlockNanoGlass extends NVLBlock
{
    /**
     * Any version other than 0 or 1 leaves names and icons unset, and the render methods then fall
     * back to non-opaque, pass 1 and every pass.
     */
    private int Version = -1;    // 0 = hull, 1 = glass
    
    /**
     * The version is fixed here for the life of the block, and every later render decision reads
     * it.
     */
    public NVLBlockNanoGlass(NVLCommonFunctions inCommon, int version)
    {
        super(Material.field_151592_s, inCommon);
         
        func_149711_c(80.0F);    // hardness
        
        Version = version;
        
        if (version == 0)
        {
            this.setBlockNames("NVLBlockNanoHull", "NVL's Superior Hull");
            
            // Sixteen icons, one per dye color, so the icon index equals the metadata; for
            // example, index 14 gets the texture named by getDyeColorName(14).
            for (int i = 0; i < 16; i++)
            {
                this.setIconName(i, "nano/nhull_" + NVLCommonFunctions.getDyeColorName(i));
            }

            
            func_149713_g(15);   // Light =15
            field_149762_H = Block.field_149769_e;
        }
        
        if (version == 1)
        {
            this.setBlockNames("NVLBlockNanoGlass", "NVL's Nano Glass");
            
            for (int i = 0; i < 16; i++)
            {
                this.setIconName(i, "nano/nglass_" + NVLCommonFunctions.getDyeColorName(i));
            }

            func_149713_g(0);            
            field_149762_H = Block.field_149778_k;
        }
    }

    @SideOnly(Side.CLIENT)
    @Override
    public IIcon func_149691_a(int side, int metadata)
    {
        // The face is ignored: all six sides show the icon for the metadata color, which must lie
        // in 0 to 15 to index the array filled in the constructor.
        return icons[metadata];
    }
    
    
    @Override
    public int func_149645_b()
    {
        return 0;
    }
    
    @Override
    public boolean func_149662_c()
    {
        boolean Result = false;
        
        if (Version == 0) Result = true;
        
        return Result;
    }

    @Override
    public int func_149701_w()
    {
        // The hull draws in pass 0; glass and any other version draw in pass 1.
        int Result = 1;
        
        if (Version == 0) Result = 0;
        
        return Result;
        
    }
    
    @Override
    public boolean canRenderInPass(int pass)
    {
        boolean Result = true;
        
        if (Version == 0) Result = pass == 0;
        if (Version == 1) Result = pass == 1;
        
        return Result;
    }
    
    @Override
    public boolean func_149646_a(IBlockAccess iBlockAccess, int x, int y, int z, int side)
    {
        boolean Result = true;
        
        // For glass, a face is hidden whenever the block at the given coordinates is this same
        // instance. Neighbouring glass of any color shares this block and differs only in
        // metadata, so it shows no inner faces. The hull always renders every side.
        if (Version == 1) Result = (iBlockAccess.func_147439_a(x, y, z) != this);
        return Result;
    }
    
    @Override
    public Item func_149650_a(int meta, Random random, int fortune)
    {
        // Both normal drops and the remover yield this block's own item, one at a time, since
        // func_149745_a returns 1.
        return Item.func_150898_a(this);
    }

    public int func_149745_a(Random r)
    {
        return 1;
    }
    
    
    
    
    /**
     * Called upon block activation (right click on the block.)
     */
    @Override
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
    {
        // The two tool checks below run independently, and each sets true. Holding either tool
        // makes the click handled on client and server alike; any other held item or an empty hand
        // returns false.
        Boolean Result = false;
                
        ItemStack HeldItem = player.func_70694_bm();
                
        if ((HeldItem != null) && (HeldItem.func_77973_b().equals(NVLWarpdriveExtensions.NVLNanoBlockRemover)))
        {
            if (FMLCommonHandler.instance().getEffectiveSide().isServer())
            {
                NVLItemNanoBlockRemover Remover = ((NVLItemNanoBlockRemover)HeldItem.func_77973_b());
                
                // useTool decides whether the removal goes ahead. On false the block stays and
                // nothing drops.
                if (Remover.useTool(world, HeldItem, player))
                {
                    // The drop is a default stack of the block's item, spawned at the block's
                    // integer coordinates before the block is taken out of the world.
                    ItemStack drop = new ItemStack(func_149650_a(0, new Random(), 0));

                    EntityItem itemEntity = new EntityItem(world, x, y, z, drop);
                    world.func_72838_d(itemEntity);
                    world.func_147468_f(x, y, z);                   
                }
            }
            
            Result = true;
        }  

        if ((HeldItem != null) && (HeldItem.func_77973_b().equals(NVLWarpdriveExtensions.NVLHullPainter)))
        {
            if (FMLCommonHandler.instance().getEffectiveSide().isServer())
            {
                int Meta = world.func_72805_g(x, y, z);
                int ItemMeta = NVLItemHullPainter.getMeta(HeldItem);
                
                if (ItemMeta == Meta)                  // Same color: step block and painter to the next color
                {
                    // Wraps past the last color, so metadata 15 becomes 0. Both the block and the
                    // painter take the new value, so the next click keeps stepping.
                    Meta = (Meta + 1) % 16;
                    NVLItemHullPainter.setMeta(HeldItem, Meta);
                    
                    world.func_72921_c(x, y, z, Meta, 2);
                    
                    NVLCommonFunctions.addChatMessage(player, "Painter captured color: " + NVLCommonFunctions.getDyeColorName(Meta));
                }
                else
                {
                    // A different color simply paints the block with the painter's color. The
                    // painter itself is left unchanged and no message is sent.
                    world.func_72921_c(x, y, z, ItemMeta, 2);
                }
            }         
            
            Result = true;
        }       

       return Result;
    }
    
    @Override
    public void func_149699_a(World world, int x, int y, int z, EntityPlayer player)
    {
        ItemStack HeldItem = player.func_70694_bm();
                
        if ((HeldItem != null) && (HeldItem.func_77973_b().equals(NVLWarpdriveExtensions.NVLHullPainter)))
        {
            if (FMLCommonHandler.instance().getEffectiveSide().isServer())
            {
                // A left-click only reads the block: the painter takes the block's metadata, so a
                // right-click afterwards on the same block steps both to the next color.
                int Meta = world.func_72805_g(x, y, z);
                
                NVLItemHullPainter.setMeta(HeldItem, Meta);
                
                NVLCommonFunctions.addChatMessage(player, "Painter captured color: " + NVLCommonFunctions.getDyeColorName(Meta));
            }         
        }  
    }
}
