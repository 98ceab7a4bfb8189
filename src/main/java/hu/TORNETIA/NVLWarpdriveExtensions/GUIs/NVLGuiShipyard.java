/*
 * A client screen for the shipyard block at (sx, sy, sz) that shows and edits its owner, on/off
 * state, energy and comma-separated engineer and user lists. At intervals loadData copies these
 * values from the NVLEntityShipyard found there, and the drawing code renders them and enables or
 * labels buttons by whether the viewer is the owner. Each button handler sends a change through
 * sendUpdateToServer and sets UpdateMode, which keeps every control locked until loadData sees the
 * block's update flag cleared. func_73866_w_ must run before drawing, key or click handling,
 * because it creates textfield and the eight buttons that other methods reach by list position.
 */
package hu.TORNETIA.NVLWarpdriveExtensions.GUIs;

import hu.TORNETIA.NVLWarpdriveExtensions.Entities.NVLEntityShipyard;
import hu.TORNETIA.NVLWarpdriveExtensions.NVLWarpdriveExtensions;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;

public class NVLGuiShipyard extends GuiScreen {

    /**
     * Rows visible in each list; each row is 11 pixels tall, starting at y 78.
     */
    private static final int MAXITEMNUM = 7;
    private static final ResourceLocation texture = new ResourceLocation(NVLWarpdriveExtensions.MODID.toLowerCase(), "textures/gui/shipyardgui.png");
    private World WorldObj;
    /**
     * Block coordinates of the shipyard; the constructor sets all three.
     */
    private int sx, sy, sz = -1;
    /**
     * loadData runs only once the value from func_82737_E passes this, and the limit is then moved
     * 10 beyond it.
     */
    private long nextUpdate = 0;
    private NVLEntityShipyard TEntity = null;
    private GuiTextField textfield;
    private String[] ArrEngineerList = null;
    private String[] ArrUserList = null;
    /**
     * EngIndex is the highlighted row inside the visible window (0 to MAXITEMNUM - 1) and EngStart
     * is the list offset of the top row, so the selected engineer is ArrEngineerList[EngStart +
     * EngIndex].
     */
    private int EngIndex = 0;
    private int EngStart = 0;
    /**
     * Offset of the first user shown; the user list only scrolls and has no selection.
     */
    private int UserIndex = 0;
    /**
     * Delete needs two clicks: the first sets this, the second acts and clears it.
     */
    private boolean Confirm = false;
    private String OwnerName = "";
    private String PlayerName = "";
    private boolean State = false;
    private int EU = 0;
    /**
     * Starts true so the controls stay locked until the first successful load.
     */
    private boolean UpdateMode = true;

    public NVLGuiShipyard(EntityPlayer player, World w, int x, int y, int z) {
        super();
        this.WorldObj = w;
        this.sx = x;
        this.sy = y;
        this.sz = z;
        // The first load waits until the value passes the start value plus 10.
        this.nextUpdate = WorldObj.func_82737_E() + 10;
        this.PlayerName = player.getDisplayName();
    }

    private void logLine(String msg) {
        NVLWarpdriveExtensions.NVLCommon.logLine(this.getClass().getSimpleName() + " at " + sx + "." + sy + "." + sz, msg);
    }

    private void loadData() {
        TEntity = null;
        // Anything other than a shipyard at these coordinates leaves TEntity null and is logged.
        TileEntity e = WorldObj.func_147438_o(sx, sy, sz);
        if (e != null) {
            if (e instanceof NVLEntityShipyard) {
                TEntity = (NVLEntityShipyard) e;
            } else {
                logLine("loadData: wrong entity type: " + e.toString());
            }
        } else {
            logLine("loadData: NULL Entity");
        }
        if (TEntity != null) {
            State = TEntity.isActive();
            EU = TEntity.getClientEnergy();
            // Splitting an empty string yields one empty element, so these arrays are never empty
            // here; the Add and Delete handlers skip blank entries for this reason.
            ArrEngineerList = TEntity.getClientEngineerList().split(",");
            OwnerName = TEntity.getClientOwner();
            ArrUserList = TEntity.getClientUserList().split(",");
            // While the block is there, UpdateMode only goes from true to false here. Once a button
            // sets it, the controls stay locked until the block reports its update flag cleared.
            if (UpdateMode) {
                UpdateMode = TEntity.getUpdateMode();
            }
            // Each time the block reports no pending update, another request goes out, so the
            // shown data keeps refreshing.
            if (!TEntity.getUpdateMode()) {
                TEntity.sendUpdateRequestToServer();
            }
        } else {
            // With the block gone, the controls are locked until it is back.
            UpdateMode = true;
        }
    }

    @Override
    public void func_73863_a(int x, int y, float f) {
        int Color = 0;
        if (WorldObj.func_82737_E() > nextUpdate) {
            nextUpdate = WorldObj.func_82737_E() + 10;
            loadData();
        }
        field_146297_k.field_71446_o.func_110577_a(texture);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        int center = field_146294_l / 2;
        // Draws a 256 by 256 background centered horizontally, 10 pixels from the top.
        func_73729_b(center - 128, 10, 0, 0, 256, 256);
        super.func_73863_a(x, y, f);
        textfield.func_146194_f();
        // While waiting for data, every button and the text field are disabled and only a status
        // line is drawn.
        if (UpdateMode) {
            func_73731_b(this.field_146289_q, "Reading data...", center - 69, 23, 0xAAFFAA);
            textfield.func_146184_c(false);
            for (int i = 0; i < field_146292_n.size(); i++) {
                ((GuiButton) field_146292_n.get(i)).field_146124_l = false;
            }
        } else {
            func_73731_b(this.field_146289_q, "Owner: " + (OwnerName.isEmpty() ? "No Owner" : OwnerName), center - 69, 23, 0xAAFFAA);
            func_73731_b(this.field_146289_q, (State ? "Active" : "Inactive"), center - 69, 33, 0xAAFFFF);
            func_73731_b(this.field_146289_q, "EU: " + EU, center - 69, 43, 0xFFFFAA);
            // Owner view: buttons 0 to 5 are enabled, and 6 and 7 only when the user list can
            // scroll; with 10 users, UserIndex can range from 0 to 3.
            if (OwnerName.equals(PlayerName)) {
                textfield.func_146184_c(true);
                ((GuiButton) field_146292_n.get(0)).field_146126_j = "Drop Owner.";
                ((GuiButton) field_146292_n.get(1)).field_146126_j = (State ? "Turn Offline" : "Turn Online");
                for (int i = 0; i < 6; i++) {
                    ((GuiButton) field_146292_n.get(i)).field_146124_l = true;
                }
                ((GuiButton) field_146292_n.get(6)).field_146124_l = UserIndex > 0;
                ((GuiButton) field_146292_n.get(7)).field_146124_l = UserIndex < (ArrUserList.length - MAXITEMNUM);
                if (ArrEngineerList != null && ArrEngineerList.length > 0) {
                    for (int i = 0; i < MAXITEMNUM; i++) {
                        // Row i covers y from 78 + 11i to 89 + 11i; the highlight is drawn even if
                        // that row has no entry.
                        if (EngIndex == i) {
                            this.func_73734_a(center - 117, 78 + i * 11, center - 33, 78 + i * 11 + 11, 0xFF444488);
                        }
                        // Rows past the end of the list stay blank.
                        if (ArrEngineerList.length > (i + EngStart)) {
                            Color = 0x77FFFF;
                            func_73731_b(this.field_146289_q, ArrEngineerList[EngStart + i], center - 114, 79 + i * 11 + 1, Color);
                        }
                    }
                }
                if (ArrUserList != null && ArrUserList.length > 0) {
                    for (int i = 0; i < MAXITEMNUM; i++) {
                        if (ArrUserList.length > (i + UserIndex)) {
                            func_73731_b(this.field_146289_q, ArrUserList[UserIndex + i], center + 8, 79 + i * 11 + 1, 0xFFFFAA);
                        }
                    }
                }
            } else {
                // Non-owners can only press button 0, labelled as a claim.
                textfield.func_146184_c(false);
                ((GuiButton) field_146292_n.get(0)).field_146126_j = "Get Ownership";
                ((GuiButton) field_146292_n.get(0)).field_146124_l = true;
                for (int i = 1; i < field_146292_n.size(); i++) {
                    ((GuiButton) field_146292_n.get(i)).field_146124_l = false;
                }
            }
            // The Delete label tracks Confirm whether or not the viewer is the owner.
            if (Confirm) {
                ((GuiButton) field_146292_n.get(4)).field_146126_j = "Really?";
            } else {
                ((GuiButton) field_146292_n.get(4)).field_146126_j = "Delete";
            }
        }
    }

    @Override
    public void func_73866_w_() {
        int center = field_146294_l / 2;
        // Clearing first keeps a repeated call from adding buttons twice; each button's list
        // position equals its id, which the drawing code relies on.
        field_146292_n.clear();
        textfield = new GuiTextField(this.field_146289_q, center - 16, 170, 90, 10);
        textfield.func_146195_b(true);
        // The text field accepts at most 16 characters.
        textfield.func_146203_f(16);
        textfield.func_146180_a("");
        field_146292_n.add(new GuiButton(0, center + 41, 22, 77, 14, "Get Ownership"));//get ownership
        field_146292_n.add(new GuiButton(1, center + 41, 38, 77, 14, "Activate"));//activate
        field_146292_n.add(new GuiButton(2, center - 32, 78, 12, 12, "U"));//ENGSCROLLUP
        field_146292_n.add(new GuiButton(3, center - 32, 145, 12, 12, "D"));//ENGSCROLLDOWN
        field_146292_n.add(new GuiButton(4, center - 32, 110, 36, 18, "Delete"));// - engineer
        field_146292_n.add(new GuiButton(5, center + 82, 169, 36, 12, "Add"));// + engineer << text
        field_146292_n.add(new GuiButton(6, center + 106, 78, 12, 12, "U"));//USERSCROLLUP
        field_146292_n.add(new GuiButton(7, center + 106, 145, 12, 12, "D"));//USERSCROLLDOWN

    }

    @Override
    public void func_73869_a(char c, int i) {
        super.func_73869_a(c, i);
        textfield.func_146201_a(c, i);
    }

    @Override
    public void func_73864_a(int x, int y, int btn) {
        int center = field_146294_l / 2;
        super.func_73864_a(x, y, btn);
        textfield.func_146192_a(x, y, btn);
        int tgt = 0;
        // click inside the engineer list selects the row under the cursor
        if (x > center - 116 && x < center - 33) {
            if (y > 78 && y < 155) {
                tgt = (y - 78) / 11;
                if (ArrEngineerList != null && ArrEngineerList.length > EngStart + tgt) {
                    EngIndex = tgt;
                }
            }
        }
    }

    @Override
    protected void func_146284_a(GuiButton guibutton) {
        String t;
        if (guibutton.field_146127_k == 0) {
            // With no owner, the viewer claims ownership; otherwise the marker "-DELETE-" goes in
            // the owner slot.
            if (OwnerName.isEmpty()) {
                TEntity.sendUpdateToServer(PlayerName, State, "", "");
            } else {
                TEntity.sendUpdateToServer("-DELETE-", State, "", "");
            }
            UpdateMode = true;
        }

        if (guibutton.field_146127_k == 1 && OwnerName.equals(PlayerName)) {
            // Sends the opposite of the current state, with "-SETSTATE-" in the last argument.
            TEntity.sendUpdateToServer("", !State, "", "-SETSTATE-");
            UpdateMode = true;
        }
        if (guibutton.field_146127_k == 2) {// SCROLL up
            // Scrolling up moves the highlight first, and shifts the window only when the
            // highlight is already on the top row.
            if (EngIndex > 0) {
                EngIndex--;
            } else {
                if (EngStart > 0) {
                    EngStart--;
                }
            }
        }
        if (guibutton.field_146127_k == 3 && ArrEngineerList != null) {//SCROLL D
            // With 10 engineers, EngIndex 6 and EngStart 0, the highlight cannot move further, and
            // 9 > 6, so EngStart becomes 1 and entry 7 is selected.
            if (EngIndex < (MAXITEMNUM - 1) && (ArrEngineerList.length - 1) > EngIndex) {
                EngIndex++;
            } else {
                if ((ArrEngineerList.length - 1) > (EngIndex + EngStart)) {
                    EngStart++;
                }
            }
        }
        if (guibutton.field_146127_k == 6 && UserIndex > 0) {// USER SCROLL up
            UserIndex--;
        }
        if (guibutton.field_146127_k == 7 && ArrUserList != null && UserIndex < (ArrUserList.length - MAXITEMNUM)) {// USER SCROLL D
            UserIndex++;
        }

        if (guibutton.field_146127_k == 4) {
            if (!Confirm) {
                Confirm = true;
            } else {
                // The second click rebuilds the list without the selected entry or blank entries;
                // for ["bob"] nothing remains, so "-DELETE-" is sent as the engineer list.
                if (ArrEngineerList.length > (EngIndex + EngStart)) {
                    t = "";
                    if (ArrEngineerList.length > 1) {
                        for (int i = 0; i < ArrEngineerList.length; i++) {
                            if (!ArrEngineerList[i].isEmpty() && i != (EngIndex + EngStart)) {
                                t += (t.isEmpty() ? "" : ",") + ArrEngineerList[i];
                            }
                        }
                    }
                    if (t.isEmpty()) {
                        t = "-DELETE-";
                    }
                    TEntity.sendUpdateToServer("", State, t, "");
                    UpdateMode = true;
                    textfield.func_146180_a("");
                }
                // Confirm is cleared after the second click even when nothing was sent.
                Confirm = false;
            }
        }
        // Rejoins the existing non-blank engineers and appends the typed name, so ["a", "b"] plus
        // "c" sends "a,b,c".
        if (guibutton.field_146127_k == 5 && OwnerName.equals(PlayerName) && !(textfield.func_146179_b().isEmpty())) {// <<<< ADD
            t = "";
            if (ArrEngineerList != null) {
                for (int i = 0; i < ArrEngineerList.length; i++) {
                    if (!ArrEngineerList[i].isEmpty()) {
                        t += (i == 0 ? "" : ",") + ArrEngineerList[i];
                    }
                }
            }
            t += (t.isEmpty() ? "" : ",") + textfield.func_146179_b();
            TEntity.sendUpdateToServer("", State, t, "");
            UpdateMode = true;
            // The text field is emptied once the new list is sent.
            textfield.func_146180_a("");
        }

    }

    @Override
    public boolean func_73868_f() {
        return false;
    }
}
