package com.raldalix.decursiomod.items;

import net.minecraft.item.ItemStack;
import net.minecraftforge.energy.IEnergyStorage;

/**
 * Energy capability of the energy items. The energy lives in the stack's NBT under "Energy".
 */
public class EnergyItem implements IEnergyStorage {
    private final ItemStack stack;
    private final int capacity;
    private final int maxReceive;
    private final int maxExtract;

    public EnergyItem(ItemStack stack, int capacity, int maxReceive, int maxExtract) {
        this.stack = stack;
        this.capacity = capacity;
        this.maxReceive = maxReceive;
        this.maxExtract = maxExtract;
    }

    /**
     * Stored energy over the item's capacity; 0 for items without an energy capability.
     */
    public static float getChargeRatio(ItemStack stack) {
        return stack.getCapability(net.minecraftforge.energy.CapabilityEnergy.ENERGY)
                .map(energy -> (float) energy.getEnergyStored() / energy.getMaxEnergyStored())
                .orElse(0.0F);
    }

    @Override
    public int receiveEnergy(int maxReceive, boolean simulate) {
        int received = Math.max(0, Math.min(capacity - getEnergyStored(), Math.min(this.maxReceive, maxReceive)));
        if (!simulate && received > 0) {
            stack.func_196082_o().func_74768_a("Energy", getEnergyStored() + received);
        }
        return received;
    }

    @Override
    public int extractEnergy(int maxExtract, boolean simulate) {
        int extracted = Math.max(0, Math.min(getEnergyStored(), Math.min(this.maxExtract, maxExtract)));
        if (!simulate && extracted > 0) {
            stack.func_196082_o().func_74768_a("Energy", getEnergyStored() - extracted);
        }
        return extracted;
    }

    @Override
    public int getEnergyStored() {
        return stack.func_196082_o().func_74762_e("Energy");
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
