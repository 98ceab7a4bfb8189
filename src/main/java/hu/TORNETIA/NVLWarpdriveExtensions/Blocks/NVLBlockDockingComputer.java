/*
 * Defines the docking computer block, which owns an NVLEntityDockingComputer tile entity and opens
 * GUI 0 when it is right-clicked on the client. The constructor registers two icons, and the icon
 * lookup picks between them by face. func_149749_a hands the tile entity at the position to
 * func_145843_s, or logs through logLine when the entity is missing or of another type.
 */
package hu.TORNETIA.NVLWarpdriveExtensions.Blocks;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import hu.TORNETIA.NVLWarpdriveExtensions.Common.NVLBlockContainer;
import hu.TORNETIA.NVLWarpdriveExtensions.Common.NVLCommonFunctions;
import hu.TORNETIA.NVLWarpdriveExtensions.Entities.NVLEntityDockingComputer;
import hu.TORNETIA.NVLWarpdriveExtensions.NVLWarpdriveExtensions;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class NVLBlockDockingComputer extends NVLBlockContainer
{
    public NVLBlockDockingComputer(NVLCommonFunctions inCommon)
    {
        super(Material.field_151573_f, inCommon);

        this.setBlockNames("NVLBlockDockingComputer", "NVL's Docking Computer"); 

        this.setIconName(0, "dockingcomputer_ends");
        this.setIconName(1, "dockingcomputer_side");
    }

    @SideOnly(Side.CLIENT)
    @Override
    public IIcon func_149691_a(int side, int metadata)
    {
        IIcon Result = icons[0];
        
        if (side > 1)
        {
            Result = icons[1];
        }
        
        return Result;
    }


    /**
     * Called upon block activation (right click on the block.) - Open GUI
     */
    @Override
    public boolean func_149727_a(World world,int x,int y,int z,EntityPlayer player, int side, float hitX, float hitY, float hitZ)
    {
        // Only the client opens the screen. The server does nothing here, but the method still
        // returns true, so the click counts as handled on both sides.
        if (FMLCommonHandler.instance().getEffectiveSide().isClient())
        {
            // The cast assumes that any tile entity at this position is an
            // NVLEntityDockingComputer. A null entity skips opening the GUI.
            NVLEntityDockingComputer entity = (NVLEntityDockingComputer)world.func_147438_o(x, y, z);                
            if (entity != null)
            {
                // GUI id 0 belongs to this block; the help block uses 1 and the shipyard uses 2.
                player.openGui(NVLWarpdriveExtensions.instance, 0, world, x, y, z);
            }
        }
        return true;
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
        // Each placed block gets a fresh tile entity. hasTileEntity returns true for every
        // metadata, so this factory is always used.
        return new NVLEntityDockingComputer();
    }

    @Override
    public void func_149749_a(World world, int x, int y, int z, Block block, int meta)
    {
        TileEntity tileEntity = world.func_147438_o(x, y, z);
        
        if (tileEntity != null)
        {
            if (tileEntity instanceof NVLEntityDockingComputer)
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
    
    
}
