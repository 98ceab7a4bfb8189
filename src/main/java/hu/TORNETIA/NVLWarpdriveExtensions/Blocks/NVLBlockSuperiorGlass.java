/*
 * Defines a single-texture clear glass block that is never opaque, draws only in translucent pass
 * 1 and hides faces between touching blocks of itself. It behaves like the version 1 nano glass,
 * but without colors or tool handling.
 */
package hu.TORNETIA.NVLWarpdriveExtensions.Blocks;

import hu.TORNETIA.NVLWarpdriveExtensions.Common.NVLBlock;
import hu.TORNETIA.NVLWarpdriveExtensions.Common.NVLCommonFunctions;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.world.IBlockAccess;

public class NVLBlockSuperiorGlass extends NVLBlock
{
    public NVLBlockSuperiorGlass(NVLCommonFunctions inCommon)
    {
        super(Material.field_151592_s, inCommon);
         
        func_149711_c(80.0F);    // hardness
        
        this.setBlockNames("NVLBlockSuperiorGlass", "NVL's Clear Hull Glass");

        this.setIconName(0, "superiorglass");
        
        func_149713_g(0);            
    }
    
    
    
    
    @Override
    public int func_149645_b()
    {
        return 0;
    }
    
    @Override
    public boolean func_149662_c()
    {
        return false;
    }

    @Override
    public int func_149701_w()
    {
        return 1;
    }
    
    @Override
    public boolean canRenderInPass(int pass)
    {
        return pass == 1;
    }
    
    @Override
    public boolean func_149646_a(IBlockAccess iBlockAccess, int x, int y, int z, int side)
    {
        // Compares the block at the given coordinates with this instance, so only touching blocks
        // of this same type skip their shared face.
        return (iBlockAccess.func_147439_a(x, y, z) != this);
    }
    
    @Override
    public Item func_149650_a(int meta, Random random, int fortune)
    {
        // Breaking the block yields exactly one of its own item, since func_149745_a returns 1.
        return Item.func_150898_a(this);
    }

    public int func_149745_a(Random r)
    {
        return 1;
    }
}
