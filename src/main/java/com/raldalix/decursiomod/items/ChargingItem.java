/*
 * Stores energy in the stack's "Energy" tag and exposes it through Forge's energy capability via
 * EnergyItem. The tooltip and the durability bar both read that tag. The tooltip picks a colour
 * band from the tag, and the bar shows one minus EnergyItem's charge ratio.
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

public class ChargingItem extends Item {
    /**
     * Passed to EnergyItem as its capacity, while the tooltip and bar thresholds below use the
     * fixed value 4800.
     */
    public int capacity;

    public ChargingItem(Item.Properties props, int maxcapacity) {
        super(props);
        capacity = maxcapacity;
    }


    @Override
    public void func_77624_a(@Nonnull ItemStack stack, @Nullable World worldIn, @Nonnull List tooltip, @Nonnull ITooltipFlag flagIn) {

        // An energy of 0 matches none of the bands below, so only the low-charge line from the
        // next step stays.
        int energy = stack.func_196082_o().func_74762_e("Energy");

        // Each band below replaces the line at index 1 with its own text and colour.
        tooltip.add(new StringTextComponent(I18n.func_135052_a("item.decursiomod.charging_item.tooltip", "Low electrical charge!", "", "")).func_240699_a_(TextFormatting.DARK_RED));

        // Example: energy 3000 gives 3000 / 4800 * 100 = 62.5, which the int cast turns into 62 in
        // the gold band.
        float percent = ((float) energy / 4800) * 100;

        // The bands do not overlap: exactly 4800, then 3600–4799, 2400–3599 and 1–2399; values
        // above 4800 match none of them.
        if (energy == 4800) {
            tooltip.set(1, new StringTextComponent(I18n.func_135052_a("item.decursiomod.charging_item.tooltip", "Overcharged", "", "")).func_240699_a_(TextFormatting.AQUA));
        }

        if (energy >= 3600 && energy < 4800) {
            tooltip.set(1, new StringTextComponent(I18n.func_135052_a("item.decursiomod.charging_item.tooltip", "Charge: ", (int) percent, "%")).func_240699_a_(TextFormatting.DARK_AQUA));
        }

        if (energy >= 2400 && energy < 3600) {
            tooltip.set(1, new StringTextComponent(I18n.func_135052_a("item.decursiomod.charging_item.tooltip", "Charge: ", (int) percent, "%")).func_240699_a_(TextFormatting.GOLD));
        }

        if (energy >= 1 && energy < 2400) {
            tooltip.set(1, new StringTextComponent(I18n.func_135052_a("item.decursiomod.charging_item.tooltip", "Charge: ", (int) percent, "%")).func_240699_a_(TextFormatting.RED));
        }
    }

    @Nullable
    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundNBT nbt) {

        return new ICapabilityProvider() {
            @Nonnull
            public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable final Direction side) {
                if (cap == CapabilityEnergy.ENERGY) {
                    // Each resolution builds a new EnergyItem over this same stack using this
                    // item's capacity.
                    return LazyOptional.of(() -> new EnergyItem(stack, capacity, 8, 0)).cast();
                } else return LazyOptional.empty();
            }
        };
    }

    @Override
    public boolean showDurabilityBar(ItemStack stack) {
        int energy = stack.func_196082_o().func_74762_e("Energy");

        // The bar is hidden only at exactly 4800; any other value, including 0, shows it.
        if (energy == 4800) {

            return false;

        } else return true;
    }

    @Override
    public double getDurabilityForDisplay(ItemStack stack) {

        // The ratio is inverted for the bar, so a full charge ratio of 1 shows 0.
        return 1.0F - EnergyItem.getChargeRatio(stack);
    }

}
