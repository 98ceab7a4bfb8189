/*
 * Defines a weak glass-material help block whose only behavior is opening GUI id 1 on the client
 * when it is right-clicked.
 */
package hu.TORNETIA.NVLWarpdriveExtensions.Blocks;

import cpw.mods.fml.common.FMLCommonHandler;

import hu.TORNETIA.NVLWarpdriveExtensions.Common.NVLBlock;
import hu.TORNETIA.NVLWarpdriveExtensions.Common.NVLCommonFunctions;
import hu.TORNETIA.NVLWarpdriveExtensions.NVLWarpdriveExtensions;

import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class NVLBlockWDEHelp extends NVLBlock
{
    public NVLBlockWDEHelp(NVLCommonFunctions inCommon)
    {
        super(Material.field_151592_s, inCommon);
         
        func_149711_c(1.0F);    // hardness
        
        
        this.setBlockNames("NVLBlockWDEHelp", "NVL's Help Block");

        this.setIconName(0, "wdehelp");
        
        func_149713_g(0);            
    }
    
    /**
     * Called upon block activation (right click on the block.)
     */
    @Override
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
    {
        // The server side does nothing, yet the method returns true on both sides, so the click is
        // always treated as handled.
        if (FMLCommonHandler.instance().getEffectiveSide().isClient())
        {
            player.openGui(NVLWarpdriveExtensions.instance, 1, world, x, y, z);
            
        }
        return true;
    }
}
