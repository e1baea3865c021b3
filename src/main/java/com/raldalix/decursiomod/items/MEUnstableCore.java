/*
 * An item whose tooltip always shows the same single warning line. It exposes Forge's energy
 * capability through EnergyItem, using this item's capacity. The tooltip never reads the stack's
 * stored energy.
 */
package com.raldalix.decursiomod.items;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Direction;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.CapabilityEnergy;

public class MEUnstableCore extends Item {
    public int capacity;
    public CompoundNBT nbt;

    public MEUnstableCore(Properties props, int maxcapacity) {
        super(props);
        // capacity is fixed for each instance and is read by the capability provider on every
        // lookup.
        capacity = maxcapacity;

    }


    @Override
    public void func_77624_a(@Nonnull ItemStack stack, @Nullable World worldIn, @Nonnull List tooltip, @Nonnull ITooltipFlag flagIn) {
        // The warning is added whatever the stack holds, so every stack of this item shows it.
        tooltip.add(new StringTextComponent(I18n.func_135052_a("item.decursiomod.me_unstable_core.tooltip", "ERROR: Core is in need of stabilization!", "", "")).func_240699_a_(TextFormatting.DARK_RED));
    }

    @Nullable
    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundNBT nbt) {

        return new ICapabilityProvider() {
            @Nonnull
            public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable final Direction side) {
                if (cap == CapabilityEnergy.ENERGY) {
                    // Each lookup of the energy capability builds a new EnergyItem over this
                    // stack; any other capability resolves to empty.
                    return LazyOptional.of(() -> new EnergyItem(stack, capacity, 8, 0)).cast();
                } else return LazyOptional.empty();
            }
        };
    }
}
