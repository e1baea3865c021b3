// Stand-in for Forge's CapabilityEnergy: the energy capability key.
package net.minecraftforge.energy;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;

public class CapabilityEnergy {
    public static final Capability<IEnergyStorage> ENERGY =
            CapabilityManager.INSTANCE.register(IEnergyStorage.class, null, null);
}
