/*
 * Client screen for a docking computer that lists dock entries received from the tile entity,
 * shows ship data and lets the player save, rename, delete or jump to a dock. About every ten
 * ticks drawing calls loadData, whose first call asks the server through the tile entity and whose
 * later calls copy the tile's dock list. Drawing splits that list, finds this dock's own entry,
 * enables buttons and tracks the highlighted row. Button handling sends save, delete and jump
 * requests back through the tile entity, using the player's display name.
 */
package hu.TORNETIA.NVLWarpdriveExtensions.GUIs;

import hu.TORNETIA.NVLWarpdriveExtensions.DataClasses.NVLWarpControllerData;
import hu.TORNETIA.NVLWarpdriveExtensions.Entities.NVLEntityDockingComputer;
import hu.TORNETIA.NVLWarpdriveExtensions.NVLConfig;
import hu.TORNETIA.NVLWarpdriveExtensions.NVLWarpdriveExtensions;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;

public class NVLGuiDock extends GuiScreen {
	/**
	 * Number of visible rows in the dock list.
	 */
	private static final int MAXITEMNUM = 7;

	private NVLWarpControllerData wcData;
	private GuiTextField textfield;
	private long nextUpdate = 0;

	private NVLEntityDockingComputer TEntity = null;
	private World WorldObj;

	/**
	 * Highlighted visible row, 0 to MAXITEMNUM-1; dstart is the list position shown in row 0.
	 */
	private int index = 0;

	private static final ResourceLocation texture = new ResourceLocation(NVLWarpdriveExtensions.MODID.toLowerCase(), "textures/gui/dockgui256.png");

	private String arrDockList[] = null;
	private int sx, sy, sz = -1;
	private int dstart = 0;
	private boolean confirm = false;
	/**
	 * "Request" until the first loadData call, and "NOCORE" is shown as a message instead of a
	 * list.
	 */
	private String dockList = "Request";
	private String selectedDockName = "";
	private String playerName = "";
	private String thisDockName = "";

	public NVLGuiDock(EntityPlayer player,World w, int x, int y, int z){
		this.TEntity = (NVLEntityDockingComputer)w.func_147438_o(x,y,z);
		WorldObj = w;
		sx = x; sy = y; sz=z;
		// Ten ticks pass before drawing first calls loadData, since func_73866_w_ already loads
		// once.
		nextUpdate=this.WorldObj.func_82737_E()+10;
		playerName = player.getDisplayName();
	}

	private void logLine(String msg){
		NVLWarpdriveExtensions.NVLCommon.logLine(this.getClass().getSimpleName()+" at "+sx+"."+sy+"."+sz,msg);
	}

	private void loadData(){
		if(this.TEntity!=null) {
			this.wcData = this.TEntity.getWCData();
		}

		// The first call clears the tile's list before asking, so a stale list is not copied in
		// while the reply is pending.
		if(this.dockList.equals("Request")){
			this.TEntity.dockList = "";
			this.TEntity.requestUpdate(this.playerName);
			this.dockList = "";
		}else{
			this.dockList = this.TEntity.dockList;
		}
	}

	@Override
	public void func_73863_a(int x, int y, float partialTicks){
		String parts[] = null;
		int Color = 0;
		// Reloads about every ten ticks.
		if (((this.WorldObj.func_82737_E()) > nextUpdate)) {
			nextUpdate = (this.WorldObj.func_82737_E() + 10);
			loadData();
		}

		this.field_146297_k.field_71446_o.func_110577_a(texture);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

		int center = this.field_146294_l / 2;

		func_73729_b(center - 128, 10, 0, 0, 256, 256);
		super.func_73863_a(x, y, partialTicks);

		this.textfield.func_146194_f();
		// Entries are split by ';' and fields by ','; an entry with ten fields holds the name in
		// field 7, its place in field 8 and its state in field 9.
		if (!this.dockList.equals("Request") && !this.dockList.equals("NOCORE")) {
			arrDockList = this.dockList.split(";");

			func_73731_b(this.field_146289_q, NVLConfig.getTurnText(this.wcData.direction), center - 116, 43, 0xFFFFAA);

			func_73731_b(this.field_146289_q,"Name: " + this.wcData.name, center - 61, 23, 0xAAFFAA);
			func_73731_b(this.field_146289_q,"Mass: " + this.wcData.shipmass,center + 59, 23, 0xAAFFAA);

			func_73731_b(this.field_146289_q,"Front: " + this.wcData.front, center - 61, 33, 0xAAFFAA);
			func_73731_b(this.field_146289_q,"Left: " + this.wcData.left, center - 1, 33, 0xAAFFAA);
			func_73731_b(this.field_146289_q,"Up: " + this.wcData.up, center + 59, 33, 0xAAFFAA);

			func_73731_b(this.field_146289_q,"Back: " + this.wcData.back, center - 61, 43, 0xAAFFAA);
			func_73731_b(this.field_146289_q,"Right: " + this.wcData.right, center - 1, 43, 0xAAFFAA);
			func_73731_b(this.field_146289_q,"Down: " + this.wcData.down, center + 59, 43, 0xAAFFAA);
		}else{
			if(this.dockList.equals("NOCORE")){
				func_73731_b(this.field_146289_q, "No WarpDrive Core detected!", center - 61, 23, 0xAAFFAA);
			}else{
				func_73731_b(this.field_146289_q, "Reading data...", center - 61, 23, 0xAAFFAA);
			}
		}

		func_73731_b(this.field_146289_q, this.WorldObj.field_73011_w.func_80007_l() , center + 20, 68, 0xFFFFAA);

		// With a list, buttons 0 to 3 and the text field are enabled; otherwise everything is
		// disabled below.
		if((this.arrDockList!=null)&&(this.arrDockList.length>0)){

			for(int i = 0; i<4; i++){((GuiButton)this.field_146292_n.get(i)).field_146124_l=true;}
			this.textfield.func_146184_c(true);

			for (int i = 0; i < this.arrDockList.length; i++) {
				parts=this.arrDockList[i].split(",");
				// State "S" marks the entry of this dock itself, whose name fills the text field.
				if((parts.length==10)&&(parts[9].equals("S"))){this.thisDockName=parts[7];}
			}
			if(!this.thisDockName.isEmpty()){
				((GuiButton)this.field_146292_n.get(0)).field_146126_j="Update";
				// The "-" placeholder from func_73866_w_ is replaced once, either by this dock's
				// name or by an empty field.
				if(this.textfield.func_146179_b().equals("-")){this.textfield.func_146180_a(thisDockName);}
				((GuiButton)this.field_146292_n.get(0)).field_146124_l=(!(this.textfield.func_146179_b().equals(thisDockName))&&(!this.textfield.func_146179_b().isEmpty()));
			}else{
				((GuiButton)this.field_146292_n.get(0)).field_146126_j="Save new";
				if(this.textfield.func_146179_b().equals("-")){this.textfield.func_146180_a("");}
			}
			// Shows seven rows, 11 pixels high, from y=78. Row i shows entry i+dstart, so index is
			// the visible row, not the list position. A highlight past the list selects nothing.
			this.selectedDockName = "";
			((GuiButton)this.field_146292_n.get(4)).field_146124_l = false;
			for(int i = 0; i < NVLGuiDock.MAXITEMNUM; i++) {
				if(this.index == i) {func_73734_a(center - 116, 78 + i * 11, center + 58, 78 + i * 11 + 11, 0xFF444488);}
				if(this.arrDockList.length > (i+this.dstart)) {
					parts=this.arrDockList[i+dstart].split(",");
					if(parts.length==10){
						if(this.index == i) {
							this.selectedDockName=parts[7];
							((GuiButton)this.field_146292_n.get(4)).field_146124_l=(parts[9].equals("Y"));
						}
						Color = 0x777777;
						// Green "Y" entries can be jumped to and enable the Dock! button when
						// highlighted; "S" is this dock, others are grey.
						if(parts[9].equals("Y")){Color = 0x88FF88;}
						if(parts[9].equals("S")){Color = 0xFFFF00;}
						func_73731_b(this.field_146289_q,parts[7]+" in "+parts[8], center - 114, 79 + i * 11 + 1, Color);
					}
				}
			}
		}else{
			for(int i = 0; i<this.field_146292_n.size(); i++){((GuiButton)this.field_146292_n.get(i)).field_146124_l=false;}
			this.textfield.func_146184_c(false);
		}

		if(this.confirm){
			((GuiButton)this.field_146292_n.get(3)).field_146126_j="Really?";
		}else{
			((GuiButton)this.field_146292_n.get(3)).field_146126_j="Delete";
		}
	}

	public void func_73866_w_() {
		this.loadData();
		int center = this.field_146294_l / 2;
		this.field_146292_n.clear();

		this.textfield = new GuiTextField(this.field_146289_q, center - 51, 170, 110, 10);
		this.textfield.func_146195_b(true);
		// Dock names are limited to 16 characters.
		this.textfield.func_146203_f(16);
		this.textfield.func_146180_a("-");

		this.field_146292_n.add(new GuiButton(0, center + 60, 169, 58, 12, "Save"));
		this.field_146292_n.add(new GuiButton(1, center + 60, 77, 20, 12, "U"));
		this.field_146292_n.add(new GuiButton(2, center + 60, 145, 20, 12, "D"));
		this.field_146292_n.add(new GuiButton(3, center + 60, 91, 56, 12, "Delete"));
		this.field_146292_n.add(new GuiButton(4, center + 60, 113, 56, 20, "Dock!"));
	}

	public boolean func_73868_f(){
		return false;
	}

	@Override
	public void func_73869_a(char typedChar, int keyCode) {
		super.func_73869_a(typedChar, keyCode);
		this.textfield.func_146201_a(typedChar, keyCode);
	}

	@Override
	public void func_73864_a(int x, int y, int mouseButton) {
		int center = this.field_146294_l / 2;
		super.func_73864_a(x,y,mouseButton);
		this.textfield.func_146192_a(x, y, mouseButton);
		// Example: a click at y=100 gives (100-78)/11 = 2, the third row; the click is ignored if
		// that row has no entry.
		if((x > center-116)&&(x < center+58)&&(y > 78)&&(y < 155)) {
			int tgt = (y - 78)/11;
			if((this.arrDockList !=null)&&(this.arrDockList.length > (dstart + tgt))){this.index = tgt;}
		}
	}

	protected void func_146284_a(GuiButton guibutton) {
		if (guibutton.field_146127_k == 0) {
			if(!this.textfield.func_146179_b().isEmpty()){
				this.TEntity.requestSaveDock(this.playerName,this.textfield.func_146179_b());
				arrDockList = null;
			}
		}
		// U moves the highlight up, and scrolls the list once the top row is reached.
		if(guibutton.field_146127_k == 1) {
			if (this.index > 0) {
				this.index--;
			} else {
				if (this.dstart > 0) {
					this.dstart--;
				}
			}
		}
		// D moves the highlight down inside the visible rows, and otherwise scrolls while entries
		// remain below.
		if(guibutton.field_146127_k == 2) {
			if (this.arrDockList != null) {
				if ((this.index < (NVLGuiDock.MAXITEMNUM - 1)) && (this.arrDockList.length - 1 > this.index)) {
					this.index++;
				} else {
					if (this.arrDockList.length - 1 > this.index + this.dstart) {
						this.dstart++;
					}
				}
			}
		}
		// Delete needs two clicks: the first only relabels the button "Really?".
		if(guibutton.field_146127_k == 3){
			if(!this.confirm){
				this.confirm = true;
			}else{
				this.TEntity.requestDeleteDock(this.playerName,this.selectedDockName);
				this.confirm=false; this.arrDockList=null;
			}
		}
		if(guibutton.field_146127_k == 4){
			if(!this.selectedDockName.isEmpty()){
				// After asking for the jump, the screen calls func_71053_j on the client player.
				this.TEntity.requestInitiateJump(this.playerName,this.selectedDockName);
				this.field_146297_k.field_71439_g.func_71053_j();
			}else{
				logLine("actionPerformed: target coords are invalid!");
			}
		}
	}
}
