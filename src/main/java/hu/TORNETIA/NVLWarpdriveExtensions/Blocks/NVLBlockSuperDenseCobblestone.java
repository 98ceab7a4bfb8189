/*
 * A plain stone-material block like the compressed cobblestone, but its two inherited setters get
 * 40 and 100 instead of 10 and 50, along with its own names and single icon.
 */
package hu.TORNETIA.NVLWarpdriveExtensions.Blocks;

import hu.TORNETIA.NVLWarpdriveExtensions.Common.NVLBlock;
import hu.TORNETIA.NVLWarpdriveExtensions.Common.NVLCommonFunctions;

import net.minecraft.block.material.Material;

public class NVLBlockSuperDenseCobblestone extends NVLBlock
{
    public NVLBlockSuperDenseCobblestone(NVLCommonFunctions inCommon)
    {
        super(Material.field_151576_e, inCommon);
         
        func_149711_c(40.0F);    
        func_149752_b(100.0F);
        
        this.setBlockNames("NVLBlockSuperDenseCobblestone", "NVL's Super Dense Cobblestone");

        this.setIconName(0, "superdensecobblestone");
    }
    
}
