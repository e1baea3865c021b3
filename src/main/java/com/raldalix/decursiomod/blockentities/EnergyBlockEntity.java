package com.raldalix.decursiomod.blockentities;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.energy.IEnergyStorage;

/**
 * Energy capability of the pylons. The energy lives in the tile's persistent data under "Energy",
 * the same value the pylons' getStoredEnergy and consumeEnergy use.
 */
public class EnergyBlockEntity implements IEnergyStorage {
    private final TileEntity tile;
    private final int capacity;
    private final int maxReceive;
    private final int maxExtract;

    public EnergyBlockEntity(TileEntity tile, int capacity, int maxReceive, int maxExtract) {
        this.tile = tile;
        this.capacity = capacity;
        this.maxReceive = maxReceive;
        this.maxExtract = maxExtract;
    }

    private CompoundNBT data() {
        return tile.getTileData();
    }

    @Override
    public int receiveEnergy(int maxReceive, boolean simulate) {
        int received = Math.max(0, Math.min(capacity - getEnergyStored(), Math.min(this.maxReceive, maxReceive)));
        if (!simulate && received > 0) {
            data().func_74768_a("Energy", getEnergyStored() + received);
        }
        return received;
    }

    @Override
    public int extractEnergy(int maxExtract, boolean simulate) {
        int extracted = Math.max(0, Math.min(getEnergyStored(), Math.min(this.maxExtract, maxExtract)));
        if (!simulate && extracted > 0) {
            data().func_74768_a("Energy", getEnergyStored() - extracted);
        }
        return extracted;
    }

    @Override
    public int getEnergyStored() {
        return data().func_74762_e("Energy");
    }

    @Override
    public int getMaxEnergyStored() {
        return capacity;
    }

    @Override
    public boolean canExtract() {
        return maxExtract > 0;
    }

    @Override
    public boolean canReceive() {
        return maxReceive > 0;
    }
}
