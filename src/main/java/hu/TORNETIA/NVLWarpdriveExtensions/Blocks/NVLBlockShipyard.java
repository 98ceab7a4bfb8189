/*
 * Defines the shipyard block, which owns an NVLEntityShipyard tile entity and picks its side
 * texture from metadata. Right-clicking while holding the nano block remover passes the block's
 * coordinates to the remover's setShipyardCoords; any other right-click opens GUI 2 on the client.
 * Breaking the block hands its tile entity to func_145843_s, or logs when the entity is missing or
 * of another type.
 */
package hu.TORNETIA.NVLWarpdriveExtensions.Blocks;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import hu.TORNETIA.NVLWarpdriveExtensions.Common.NVLBlockContainer;
import hu.TORNETIA.NVLWarpdriveExtensions.Common.NVLCommonFunctions;
import hu.TORNETIA.NVLWarpdriveExtensions.Entities.NVLEntityShipyard;
import hu.TORNETIA.NVLWarpdriveExtensions.Items.NVLItemNanoBlockRemover;
import hu.TORNETIA.NVLWarpdriveExtensions.NVLWarpdriveExtensions;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class NVLBlockShipyard extends NVLBlockContainer
{
    public NVLBlockShipyard(NVLCommonFunctions inCommon)
    {
        super(Material.field_151573_f, inCommon);

        func_149711_c(80.0F);    // hardness
        
       this.setBlockNames("NVLBlockShipyard", "NVL's Shipyard"); 

        // Thirteen icons: 0 is for top and bottom, 1 and 2 are the offline and online sides, and 3
        // to 12 hold the ten p0 to p9 sides, placed by the loop at 3+i.
        this.setIconName(0, "shipyard/base");
        this.setIconName(1, "shipyard/offline");
        this.setIconName(2, "shipyard/online");
        for (int i = 0; i < 10; i++)
        {
            this.setIconName(3+i, "shipyard/p" + i); 
        }
        
        
        func_149713_g(15);   // Light = 15
        field_149762_H = Block.field_149777_j;
    }




    //**************************************************************************************************************************************
    //
    // TileEntity:
    //
    @Override
    public boolean hasTileEntity(int metadata)
    { 
        return true; 
    }
    
    @Override
    public TileEntity func_149915_a(World world, int meta)
    { 
        return new NVLEntityShipyard();
    }

    
    
    /**
     * Called upon block activation (right click on the block.)
     */
    @Override
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
    {
        NVLItemNanoBlockRemover Remover = null;
                
        ItemStack HeldItem = player.func_70694_bm();
                
        // Only the remover item triggers the coordinate hand-off. For any other item or an empty
        // hand, Remover stays null.
        if ((HeldItem != null) && (HeldItem.func_77973_b().equals(NVLWarpdriveExtensions.NVLNanoBlockRemover)))
        {
             Remover = ((NVLItemNanoBlockRemover)HeldItem.func_77973_b());            
        }       

        if (Remover != null)
        {
                // This runs on whichever side handles the click, with no side check, unlike the
                // GUI branch.
                Remover.setShipyardCoords(world, HeldItem, x, y, z, player);
        }
        else
        {
            // Opens GUI id 2 only where FML reports the client side; the method returns true
            // either way.
            if (FMLCommonHandler.instance().getSide().isClient())
            {
                player.openGui(NVLWarpdriveExtensions.instance, 2, world, x, y, z);
            }
        }    
       return true;
    }

    @Override
    public void func_149749_a(World world, int x, int y, int z, Block block, int meta)
    {
        TileEntity tileEntity = world.func_147438_o(x, y, z);
        
        if (tileEntity != null)
        {
            if (tileEntity instanceof NVLEntityShipyard)
            {
                tileEntity.func_145843_s();
            }
            else
            {
                this.logLine("breakBlock: wrong entity type:" + tileEntity.toString());
            }
        }
        else
        {
            this.logLine("breakBlock: NULL entity");
        }
    }    
    
   @SideOnly(Side.CLIENT)
    @Override
    public IIcon func_149691_a(int side, int metadata)
    {
        // Faces 0 and 1 always show the base icon. Other faces use icons[1+metadata] for metadata
        // 0 to 11: 0 gives offline, 1 gives online, 2 gives p0, and 11 gives p9 at index 12.
        // Metadata of 12 or more falls back to the base icon.
        IIcon Result = icons[0];
        
        if (side > 1)
        {
            if (metadata < 12)
                Result = icons[1+metadata];
        }
        
        return Result;
    }
    
    
    
}
