/*
 * Draws the nano chest inventory: the container is built from the player's inventory and the chest
 * tile, and the background is one 256 by 256 texture centred on the screen and shifted down 10
 * pixels.
 */
package hu.TORNETIA.NVLWarpdriveExtensions.GUIs;

import hu.TORNETIA.NVLWarpdriveExtensions.Entities.NVLEntityNanoChest;
import hu.TORNETIA.NVLWarpdriveExtensions.NVLContainer;
import hu.TORNETIA.NVLWarpdriveExtensions.NVLWarpdriveExtensions;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class NVLGuiNanoChest extends GuiContainer {
    private static final ResourceLocation texture = new ResourceLocation(NVLWarpdriveExtensions.MODID.toLowerCase(), "textures/gui/nanochestgui.png");

    public NVLGuiNanoChest(InventoryPlayer inventoryPlayer, NVLEntityNanoChest tileEntity)
    {
        super(new NVLContainer(inventoryPlayer, tileEntity));
        // The GUI size is set to the full 256 by 256 texture.
        this.field_147000_g = 256;
        this.field_146999_f = 256;
    }
    @Override
    protected void func_146979_b(int mouseX, int mouseY) {

    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146297_k.field_71446_o.func_110577_a(texture);
        int wcenter = this.field_146294_l / 2;
        int hcenter = this.field_146295_m / 2;
        func_73729_b(wcenter - 128, hcenter - 128 + 10, 0, 0, 256, 256);
    }
}
