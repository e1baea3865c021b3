// Stand-in for Forge's FluidStack: an amount (mB) of one fluid.
package net.minecraftforge.fluids;

import net.minecraft.fluid.Fluid;
import net.minecraft.fluid.Fluids;

public class FluidStack {
    public static final FluidStack EMPTY = new FluidStack(Fluids.EMPTY, 0);

    private final Fluid fluid;
    private final int amount;

    public FluidStack(Fluid fluid, int amount) {
        this.fluid = fluid;
        this.amount = amount;
    }

    public boolean isEmpty() {
        return amount <= 0 || fluid.isEmpty();
    }

    public Fluid getFluid() {
        return isEmpty() ? Fluids.EMPTY : fluid;
    }

    public int getAmount() {
        return isEmpty() ? 0 : amount;
    }

    /**
     * Forge's copy also carries the NBT tag, which this stub lacks.
     */
    public FluidStack copy() {
        return new FluidStack(fluid, amount);
    }
}
