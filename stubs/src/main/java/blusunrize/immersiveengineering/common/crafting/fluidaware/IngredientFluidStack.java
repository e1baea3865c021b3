// Stand-in for Immersive Engineering's fluid-stack ingredient: matches stacks whose fluid handler can give the whole amount.
package blusunrize.immersiveengineering.common.crafting.fluidaware;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;

public class IngredientFluidStack extends Ingredient {
    private final FluidStack fluid;

    public IngredientFluidStack(FluidStack fluid) { this.fluid = fluid; }

    @Override
    public boolean test(ItemStack stack) {
        return stack != null && stack.getCapability(CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY).map(h -> {
            FluidStack out = h.drain(fluid.copy(), IFluidHandler.FluidAction.SIMULATE);
            return out.getFluid() == fluid.getFluid() && out.getAmount() >= fluid.getAmount();
        }).orElse(false);
    }
}
