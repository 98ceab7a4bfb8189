// Stand-in for IC2's IEnergySink; not the real interface.
package ic2.api.energy.tile;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

/**
 * In IC2, acceptsEnergyFrom comes from IEnergyAcceptor, which IEnergySink extends; this stub
 * declares it here instead.
 */
public interface IEnergySink extends IEnergyTile {
	boolean acceptsEnergyFrom(TileEntity emitter, ForgeDirection direction);

	double getDemandedEnergy();

	int getSinkTier();

	double injectEnergy(ForgeDirection directionFrom, double amount, double voltage);
}
