// Stand-in for Forge's IFluidHandlerItem: a fluid handler for an item, whose container item may change when used.
package net.minecraftforge.fluids.capability;

import net.minecraft.item.ItemStack;

public interface IFluidHandlerItem extends IFluidHandler {
    /** The container after the fills/drains so far (e.g. an empty bucket after draining a water bucket). */
    ItemStack getContainer();
}
