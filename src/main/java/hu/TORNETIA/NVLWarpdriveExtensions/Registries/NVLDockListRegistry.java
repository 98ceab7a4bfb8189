/*
 * Keeps dock records in memory and mirrors them to Docks.csv, one NVLDockProperties text line per
 * dock. The constructor resolves the file, creates it if absent and loads it. The public methods
 * that change a record then rewrite the whole file through saveDocks. Most lookups key a dock by
 * its coordinates, owner name and ship name, and scans return the last matching record.
 */
package hu.TORNETIA.NVLWarpdriveExtensions.Registries;

import hu.TORNETIA.NVLWarpdriveExtensions.Common.NVLCommonFunctions;
import hu.TORNETIA.NVLWarpdriveExtensions.DataClasses.NVLCoordinates;
import hu.TORNETIA.NVLWarpdriveExtensions.DataClasses.NVLDockProperties;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;

import net.minecraft.server.MinecraftServer;

public final class NVLDockListRegistry {
	private NVLCommonFunctions Logger = null;

	private static final String DOCKFILENAME = "Docks.csv";
	private File dbf;

	private ArrayList<NVLDockProperties> docks = new ArrayList<NVLDockProperties>();
	private boolean DedicatedServer;

	public NVLDockListRegistry(NVLCommonFunctions Common) {
		this.Logger = Common;

		DedicatedServer = NVLCommonFunctions.isServerDedicated();

		String baseFld = Logger.createNVLFolder();
		if (DedicatedServer) {
			// A dedicated server resolves the path through the MinecraftServer instance; otherwise
			// the path from createNVLFolder is used as given.
			this.dbf = MinecraftServer.func_71276_C().func_71209_f(baseFld + "/" + DOCKFILENAME);
		} else {
			this.dbf = new File(baseFld + "/" + DOCKFILENAME);
		}

		// An empty file is created up front, so the first loadDocks opens it instead of logging an
		// exception for a missing file.
		if (!this.dbf.exists()) {
			try {
				logLine("CreateFile result: " + this.dbf.createNewFile());
			} catch (IOException e) {
				logLine("CreateFile exception: " + e.toString());
			}
		}

		loadDocks();
	}

	private void logLine(String msg) {
		Logger.logLine("NVLDocksRegistry", msg);
	}

	/**
	 * Only records whose isValid() is true are written, so an invalid record stays in memory but
	 * is gone after the next load.
	 */
	private void saveDocks() {
		try {
			PrintWriter out = new PrintWriter(new FileWriter(dbf));
			for (NVLDockProperties d : docks) {
				if (d.isValid()) {
					out.println(d.toString());
				}
			}
			out.close();
		} catch (IOException ex) {
			logLine("Exception: " + ex.toString());
		}
	}

	/**
	 * Clears the list first and builds one record per line; an IOException mid-read leaves only
	 * the lines read so far.
	 */
	private void loadDocks() {
		try {
			BufferedReader bufferedreader = new BufferedReader(new FileReader(dbf));
			String line;

			docks.clear();
			while ((line = bufferedreader.readLine()) != null) {
				docks.add(new NVLDockProperties(line));
			}
			bufferedreader.close();
		} catch (IOException ex) {
			logLine("Exception: " + ex.toString());
		}
	}

	/**
	 * Returns the name of the last record matching all three keys, or "" when none does; addDock
	 * treats "" as absent.
	 */
	public String getDockNameAt(NVLCoordinates Coords, String Owner, String shipName) {
		String r = "";
		for (NVLDockProperties d : docks) {
			if ((d.getCoords().isMatch(Coords)) && (d.getOwnerName().equals(Owner))
					&& (d.getShipName().equals(shipName))) {
				r = d.getDockName();
			}
		}
		return r;
	}

	/**
	 * Gives a fresh NVLCoordinates copied from the last matching record, or null when no dock
	 * matches.
	 */
	public NVLCoordinates getDockCoordinatesByName(String Owner, String shipName, String dockName) {
		NVLCoordinates r = null;
		for (NVLDockProperties d : docks) {
			if ((dockName.equals(d.getDockName())) && (Owner.equals(d.getOwnerName()))
					&& (shipName.equals(d.getShipName()))) {
				r = new NVLCoordinates(d.getCoords());
			}
		}
		return r;
	}

	/**
	 * A second call with the same coordinates, owner and ship goes to updateDock and renames the
	 * existing record instead of adding one. The orientation fill at the end changes memory only
	 * and reaches the file at the next save.
	 */
	public boolean addDock(NVLCoordinates newCoords, String newOwner, String newShipName, String newDockName) {
		boolean r = false;
		if (this.getDockNameAt(newCoords, newOwner, newShipName).isEmpty()) {
			NVLDockProperties d = new NVLDockProperties(newCoords, newOwner, newShipName, newDockName);
			docks.add(d);
			saveDocks();
			r = true;
		} else {
			r = updateDock(newCoords, newOwner, newShipName, newDockName);
		}
		this.updateOrientationOfShip(newOwner, newShipName, newCoords.ori);
		return r;
	}

	/**
	 * Matches on coordinates and owner alone, so a record there for another ship takes
	 * newShipName. An empty name argument leaves that field unchanged, while the orientation is
	 * always overwritten. Returns true if any record matched.
	 */
	public boolean updateDock(NVLCoordinates coords, String Owner, String newShipName, String newDockName) {
		Boolean r = false;
		for (NVLDockProperties d : docks) {
			if ((d.getCoords().isMatch(coords)) && (d.getOwnerName().equals(Owner))) {
				if (!newDockName.isEmpty()) {
					d.updateDockName(newDockName);
				}
				if (!newShipName.isEmpty()) {
					d.updateShipName(newShipName);
				}
				d.updateOrientation(coords.ori);
				saveDocks();
				r = true;
			}
		}
		this.updateOrientationOfShip(Owner, newShipName, coords.ori);
		return r;
	}

	/**
	 * Fills the orientation only on records of that ship still holding -1, and does not save.
	 */
	private void updateOrientationOfShip(String owner, String shipName, int newOri) {
		for (NVLDockProperties d : docks) {
			if ((d.getShipName().equals(shipName)) && (owner.equals(d.getOwnerName())) && (d.getCoords().ori == -1)) {
				d.updateOrientation(newOri);
			}
		}
	}

	/**
	 * The file is rewritten even when no record matched.
	 */
	public void renameShip(String Owner, String oldName, String newName) {
		for (NVLDockProperties d : docks) {
			if ((d.getShipName().equals(oldName)) && (Owner.equals(d.getOwnerName()))) {
				d.updateShipName(newName);
			}
		}
		saveDocks();
	}

	public void removeDockByCoords(NVLCoordinates Coords, String Owner, String shipName) {
		for (int i = 0; i < docks.size(); i++) {
			NVLDockProperties d = docks.get(i);
			if ((d.getCoords().isMatch(Coords)) && (Owner.equals(d.getOwnerName()))
					&& (shipName.equals(d.getShipName()))) {
				docks.remove(i);
				// Stepping back re-checks the slot the next record shifted into: removing index 2
				// moves index 3 to 2, and i-- then i++ visits 2 again.
				i--;
				saveDocks();
			}
		}
	}

	public void removeDockByNames(String Owner, String shipName, String dockName) {
		for (int i = 0; i < docks.size(); i++) {
			NVLDockProperties d = docks.get(i);
			if ((dockName.equals(d.getDockName())) && (shipName.equals(d.getShipName()))
					&& (Owner.equals(d.getOwnerName()))) {
				docks.remove(i);
				i--;
				saveDocks();
			}
		}
	}

	/**
	 * Each match in the given dimension is appended as its toString() plus ";", so two docks give
	 * "a;b;" and none gives "".
	 */
	public String getDockList(String Owner, String shipName, int dimension) {
		String result = "";
		for (NVLDockProperties d : docks) {
			if ((Owner.equals(d.getOwnerName())) && (shipName.equals(d.getShipName()))
					&& (dimension == d.getCoords().dim)) {
				result += d.toString() + ";";
			}
		}
		return result;
	}

}
