// Stand-in for Minecraft's BucketItem: an empty or filled bucket exposing Forge's fluid-handler item capability.
package net.minecraft.item;

import javax.annotation.Nullable;

import net.minecraft.fluid.Fluid;
import net.minecraft.nbt.CompoundNBT;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fluids.capability.wrappers.FluidBucketWrapper;

public class BucketItem extends Item {
    private final Fluid fluid;

    public BucketItem(Fluid fluid, Item.Properties properties) {
        super(properties);
        this.fluid = fluid;
    }

    /** The fluid inside; Fluids.EMPTY for the empty bucket. */
    public Fluid getFluid() {
        return fluid;
    }

    @Nullable
    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundNBT nbt) {
        return new FluidBucketWrapper(stack);
    }
}
