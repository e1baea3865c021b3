// Stand-in for Forge's FluidBucketWrapper: the fluid handler of a bucket stack (1000 mB or nothing; draining leaves an empty bucket).
package net.minecraftforge.fluids.capability.wrappers;

import net.minecraft.item.BucketItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;
import net.minecraftforge.registries.ForgeRegistries;

public class FluidBucketWrapper implements IFluidHandlerItem, ICapabilityProvider {
    protected ItemStack container;

    public FluidBucketWrapper(ItemStack container) {
        this.container = container;
    }

    @Override
    public ItemStack getContainer() {
        return container;
    }

    @Override
    public FluidStack getFluidInTank(int tank) {
        // Forge also reports milk for the milk bucket when milk is enabled; here anything but a
        // BucketItem holds nothing.
        return container.func_77973_b() instanceof BucketItem bucket ? new FluidStack(bucket.getFluid(), 1000) : FluidStack.EMPTY;
    }

    /** An empty bucket takes exactly a bucket of a fluid that has a registered bucket item. */
    @Override
    public int fill(FluidStack resource, FluidAction action) {
        if (container.func_190916_E() != 1 || resource.getAmount() < 1000 || container.func_77973_b() != Items.field_151133_ar) {
            return 0;
        }
        // Forge takes the filled bucket from the fluid itself; this stub scans the item registry
        // and uses the first BucketItem of that fluid.
        for (Item item : ForgeRegistries.ITEMS.getValues()) {
            if (item instanceof BucketItem bucket && !resource.isEmpty() && bucket.getFluid() == resource.getFluid()) {
                if (action.execute()) {
                    container = new ItemStack(item);
                }
                return 1000;
            }
        }
        return 0;
    }

    @Override
    public FluidStack drain(FluidStack resource, FluidAction action) {
        return resource.getFluid() == getFluidInTank(0).getFluid() ? drain(resource.getAmount(), action) : FluidStack.EMPTY;
    }

    @Override
    public FluidStack drain(int maxDrain, FluidAction action) {
        FluidStack contained = getFluidInTank(0);
        if (container.func_190916_E() != 1 || maxDrain < 1000 || contained.isEmpty()) {
            return FluidStack.EMPTY;
        }
        if (action.execute()) {
            container = new ItemStack(Items.field_151133_ar);
        }
        return contained;
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        return cap == CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY ? LazyOptional.of(() -> this).cast() : LazyOptional.empty();
    }
}
