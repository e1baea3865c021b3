package com.raldalix.decursiomod.blockentities;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.energy.EnergyStorage;

/**
 * Energy capability of the pylons. The energy lives in the tile's persistent data under "Energy",
 * the same value the pylons' getStoredEnergy and consumeEnergy use; EnergyStorage applies the caps.
 */
public class EnergyBlockEntity extends EnergyStorage {
    private final TileEntity tile;

    public EnergyBlockEntity(TileEntity tile, int capacity, int maxReceive, int maxExtract) {
        super(capacity, maxReceive, maxExtract);
        this.tile = tile;
    }

    @Override
    public int receiveEnergy(int maxReceive, boolean simulate) {
        energy = getEnergyStored();
        int received = super.receiveEnergy(maxReceive, simulate);
        if (!simulate && received > 0) tile.getTileData().func_74768_a("Energy", energy);
        return received;
    }

    @Override
    public int extractEnergy(int maxExtract, boolean simulate) {
        energy = getEnergyStored();
        int extracted = super.extractEnergy(maxExtract, simulate);
        if (!simulate && extracted > 0) tile.getTileData().func_74768_a("Energy", energy);
        return extracted;
    }

    @Override
    public int getEnergyStored() {
        return tile.getTileData().func_74762_e("Energy");
    }
}
