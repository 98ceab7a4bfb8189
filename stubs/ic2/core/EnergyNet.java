// Stand-in for IC2's energy net; not the real one: it keeps the sinks that EnergyTileLoadEvent adds
// and EnergyTileUnloadEvent removes, and hands EU to them by their demand.
package ic2.core;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import ic2.api.energy.event.EnergyTileLoadEvent;
import ic2.api.energy.event.EnergyTileUnloadEvent;
import ic2.api.energy.tile.IEnergySink;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.util.ForgeDirection;

public class EnergyNet {
	public final List<IEnergySink> sinks = new ArrayList<IEnergySink>();

	@SubscribeEvent
	public void onLoad(EnergyTileLoadEvent event) {
		if (event.energyTile instanceof IEnergySink && !sinks.contains(event.energyTile)) sinks.add((IEnergySink) event.energyTile);
	}

	@SubscribeEvent
	public void onUnload(EnergyTileUnloadEvent event) { sinks.remove(event.energyTile); }

	/** Offers amount EU to the sinks in turn, each up to its demand; returns what none took. */
	public double emit(double amount) {
		for (IEnergySink sink : new ArrayList<IEnergySink>(sinks)) {
			double offer = Math.min(amount, sink.getDemandedEnergy());
			if (offer > 0) amount -= offer - sink.injectEnergy(ForgeDirection.UNKNOWN, offer, 128);
		}
		return amount;
	}
}
