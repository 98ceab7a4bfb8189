// Stand-in for IC2's IEnergyTile; not the real interface.
package ic2.api.energy.tile;

public interface IEnergyTile {
}
