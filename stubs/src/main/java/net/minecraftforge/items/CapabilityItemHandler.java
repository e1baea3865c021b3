// Stand-in for Forge's CapabilityItemHandler: the item-handler capability key.
package net.minecraftforge.items;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;

public class CapabilityItemHandler {
    public static final Capability<IItemHandler> ITEM_HANDLER_CAPABILITY =
            CapabilityManager.INSTANCE.register(IItemHandler.class, null, null);
}
