/*
 * A paged help screen that shows one of nine full-size images at a time. The page index selects
 * the texture to draw, and two arrow buttons step it back or forward. Each button is shown only
 * while a page exists in its direction.
 */
package hu.TORNETIA.NVLWarpdriveExtensions.GUIs;

import hu.TORNETIA.NVLWarpdriveExtensions.NVLWarpdriveExtensions;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;

public class NVLGuiWDEHelp extends GuiScreen {

    private static final int MAXITEMNUM = 9;
    /**
     * texture[k] holds helpgui_(k + 1).png, so page 0 draws the first image.
     */
    private ResourceLocation[] texture;
    private int page = 0;

    public NVLGuiWDEHelp(EntityPlayer player, World w, int x, int y, int z) {
        super();
        texture = new ResourceLocation[MAXITEMNUM];
        for (int i = 0; i < MAXITEMNUM; i++) {
            texture[i] = new ResourceLocation(NVLWarpdriveExtensions.MODID.toLowerCase(), "textures/gui/helpgui_" + (i + 1) + ".png");
        }
    }

    @Override
    public void func_73863_a(int x, int y, float f) {
        field_146297_k.field_71446_o.func_110577_a(texture[page]);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        int center = field_146294_l / 2;
        func_73729_b(center - 128, 10, 0, 0, 256, 256);
        // After the standard drawing, the back button is shown only past page 0 and the forward
        // button only before the last page.
        super.func_73863_a(x, y, f);
        ((GuiButton) field_146292_n.get(0)).field_146125_m = page > 0;
        ((GuiButton) field_146292_n.get(1)).field_146125_m = page < (MAXITEMNUM - 1);
    }

    @Override
    public void func_73866_w_() {
        int center = field_146294_l / 2;
        field_146292_n.clear();
        // Button ids 0 and 1 match their list positions, which the drawing code reads by index.
        field_146292_n.add(new GuiButton(0, center - 120, 20, 20, 12, "<-"));
        field_146292_n.add(new GuiButton(1, center + 99, 20, 20, 12, "->"));
    }

    @Override
    protected void func_146284_a(GuiButton guibutton) {
        if (guibutton.field_146127_k == 0) {
            // page stays within 0 to MAXITEMNUM - 1, keeping texture[page] in bounds even if a
            // hidden button is pressed.
            if (page > 0) {
                page--;
            }
        }
        if (guibutton.field_146127_k == 1) {
            if (page < (MAXITEMNUM - 1)) {
                page++;
            }
        }
    }

    @Override
    public boolean func_73868_f() {
        return false;
    }
}
