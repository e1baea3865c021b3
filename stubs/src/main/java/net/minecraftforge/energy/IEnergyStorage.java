// Stand-in for Forge's IEnergyStorage: an energy buffer (Forge Energy) that can receive and give energy.
package net.minecraftforge.energy;

public interface IEnergyStorage {
    /** Returns the energy accepted (or that would be, when simulated). */
    int receiveEnergy(int maxReceive, boolean simulate);

    /** Returns the energy given (or that would be, when simulated). */
    int extractEnergy(int maxExtract, boolean simulate);

    int getEnergyStored();

    int getMaxEnergyStored();
}
