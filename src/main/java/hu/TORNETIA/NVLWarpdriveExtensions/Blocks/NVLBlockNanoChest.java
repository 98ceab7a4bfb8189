package hu.TORNETIA.NVLWarpdriveExtensions.Blocks;

import cpw.mods.fml.common.FMLCommonHandler;

import hu.TORNETIA.NVLWarpdriveExtensions.Common.NVLBlockChest;
import hu.TORNETIA.NVLWarpdriveExtensions.Common.NVLCommonFunctions;
import hu.TORNETIA.NVLWarpdriveExtensions.Entities.NVLEntityNanoChest;
import hu.TORNETIA.NVLWarpdriveExtensions.NVLWarpdriveExtensions;

import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * Nano chest block; each placed block carries an NVLEntityNanoChest tile entity. The chest methods
 * of BlockChest that expect a TileEntityChest are overridden.
 */
public class NVLBlockNanoChest extends NVLBlockChest
{
    public NVLBlockNanoChest(NVLCommonFunctions inCommon, int version)
    {
        super(version, inCommon);

        this.setBlockNames("NVLBlockNanoChest", "NVL's Nano Chest");

        this.setIconName(0, "nanochest");
    }

    /**
     * The chest model draws only TileEntityChest, so this renders as a plain block with its icons.
     */
    @Override
    public int func_149645_b()
    {
        return 0;
    }

    /**
     * Called upon block activation (right click on the block.) - Open GUI
     */
    @Override
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
    {
        // GUI id 3 is opened from the server, so FML opens the container there and the nano chest
        // screen on the client.
        if (FMLCommonHandler.instance().getEffectiveSide().isServer())
        {
            player.openGui(NVLWarpdriveExtensions.instance, 3, world, x, y, z);
        }
        return true;
    }

    @Override
    public void func_149695_a(World world, int x, int y, int z, Block neighbour)
    {
    }

    @Override
    public IInventory func_149951_m(World world, int x, int y, int z)
    {
        TileEntity tileEntity = world.func_147438_o(x, y, z);

        return (tileEntity instanceof NVLEntityNanoChest) ? (IInventory)tileEntity : null;
    }

    //**************************************************************************************************************************************
    //
    // TileEntity:
    //
    @Override
    public TileEntity func_149915_a(World world, int meta)
    {
        return new NVLEntityNanoChest();
    }

    @Override
    public void func_149749_a(World world, int x, int y, int z, Block block, int meta)
    {
        // Drops every stack the chest holds and invalidates the tile entity; a missing or foreign
        // tile entity is only logged.
        TileEntity tileEntity = world.func_147438_o(x, y, z);

        if (tileEntity != null)
        {
            if (tileEntity instanceof NVLEntityNanoChest)
            {
                NVLEntityNanoChest chest = (NVLEntityNanoChest)tileEntity;
                for (int i = 0; i < chest.func_70302_i_(); i++)
                {
                    ItemStack stack = chest.func_70304_b(i);
                    if (stack != null)
                    {
                        world.func_72838_d(new EntityItem(world, x + 0.5D, y + 0.5D, z + 0.5D, stack));
                    }
                }
                chest.func_145843_s();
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
