/*
 * Maps GUI ids to screens and containers for a clicked block. Ids 0 to 2 open client screens only,
 * and id 3 opens the nano chest as a client screen and a server container over the same tile, but
 * only if that position holds a nano chest. Anything else gets null.
 */
package hu.TORNETIA.NVLWarpdriveExtensions.GUIs;

import cpw.mods.fml.common.network.IGuiHandler;

import hu.TORNETIA.NVLWarpdriveExtensions.Entities.NVLEntityNanoChest;
import hu.TORNETIA.NVLWarpdriveExtensions.NVLContainer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class  NVLGuiHandler implements IGuiHandler {
    public NVLGuiHandler(){
    }

    @Override
    public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
        if(ID == 0){return new NVLGuiDock(player,world, x, y, z);}
        if(ID == 1){return new NVLGuiWDEHelp(player,world, x, y, z);}
        if(ID == 2){return new NVLGuiShipyard(player,world, x, y, z);}
        if(ID == 3){
            TileEntity e = world.func_147438_o(x,y,z);
            if((e!=null)&&(e instanceof NVLEntityNanoChest)) {
                return new NVLGuiNanoChest(player.field_71071_by, (NVLEntityNanoChest) e);
            }
        }
        return null;
    }
    @Override
    public Object getServerGuiElement(int ID,  EntityPlayer player, World world, int x, int y, int z) {
        if(ID == 3){
            TileEntity e = world.func_147438_o(x,y,z);
            if((e!=null)&&(e instanceof NVLEntityNanoChest)) {
                return new NVLContainer(player.field_71071_by, (NVLEntityNanoChest) e);
            }
        }
        return null;
    }
}
