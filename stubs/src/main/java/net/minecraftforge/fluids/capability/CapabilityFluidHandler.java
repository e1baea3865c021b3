// Stand-in for Forge's CapabilityFluidHandler: the fluid-handler capability keys (blocks and items).
package net.minecraftforge.fluids.capability;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;

public class CapabilityFluidHandler {
    /**
     * Forge fills this field by injection; here class loading registers it.
     */
    public static final Capability<IFluidHandler> FLUID_HANDLER_CAPABILITY =
            CapabilityManager.INSTANCE.register(IFluidHandler.class, null, null);
    public static final Capability<IFluidHandlerItem> FLUID_HANDLER_ITEM_CAPABILITY =
            CapabilityManager.INSTANCE.register(IFluidHandlerItem.class, null, null);
}
