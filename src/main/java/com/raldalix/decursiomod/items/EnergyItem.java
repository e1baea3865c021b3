package com.raldalix.decursiomod.items;

import net.minecraft.item.ItemStack;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.EnergyStorage;

/**
 * Energy capability of the energy items. The energy lives in the stack's NBT under "Energy";
 * EnergyStorage applies the caps.
 */
public class EnergyItem extends EnergyStorage {
    private final ItemStack stack;

    public EnergyItem(ItemStack stack, int capacity, int maxReceive, int maxExtract) {
        super(capacity, maxReceive, maxExtract);
        this.stack = stack;
    }

    /**
     * Stored energy over the item's capacity; 0 for items without an energy capability.
     */
    public static float getChargeRatio(ItemStack stack) {
        return stack.getCapability(CapabilityEnergy.ENERGY)
                .map(energy -> (float) energy.getEnergyStored() / energy.getMaxEnergyStored())
                .orElse(0.0F);
    }

    @Override
    public int receiveEnergy(int maxReceive, boolean simulate) {
        energy = getEnergyStored();
        int received = super.receiveEnergy(maxReceive, simulate);
        if (!simulate && received > 0) stack.func_196082_o().func_74768_a("Energy", energy);
        return received;
    }

    @Override
    public int extractEnergy(int maxExtract, boolean simulate) {
        energy = getEnergyStored();
        int extracted = super.extractEnergy(maxExtract, simulate);
        if (!simulate && extracted > 0) stack.func_196082_o().func_74768_a("Energy", energy);
        return extracted;
    }

    @Override
    public int getEnergyStored() {
        return stack.func_196082_o().func_74762_e("Energy");
    }
}
