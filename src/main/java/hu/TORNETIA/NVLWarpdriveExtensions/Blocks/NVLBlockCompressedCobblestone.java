/*
 * A plain stone-material block with no behavior of its own: the constructor passes 10 and 50 to
 * two inherited setters and registers its internal name, display name and a single icon at index
 * 0.
 */
package hu.TORNETIA.NVLWarpdriveExtensions.Blocks;

import hu.TORNETIA.NVLWarpdriveExtensions.Common.NVLBlock;
import hu.TORNETIA.NVLWarpdriveExtensions.Common.NVLCommonFunctions;

import net.minecraft.block.material.Material;

public class NVLBlockCompressedCobblestone extends NVLBlock
{
    public NVLBlockCompressedCobblestone(NVLCommonFunctions inCommon)
    {
        super(Material.field_151576_e, inCommon);
         
        func_149711_c(10.0F);    
        func_149752_b(50.0F);
        
        this.setBlockNames("NVLBlockCompressedCobblestone", "NVL's Compressed Cobblestone");

        this.setIconName(0, "compressedcobblestone");
    }
    
}
