/*
 * Holds the CreatorNBT capability handle, which Forge injects into the static field once that
 * capability is registered.
 */
package com.raldalix.decursiomod.core.Util;

import com.raldalix.decursiomod.items.creatoritem.CreatorNBT;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;

public class ClientProperties
{
    @CapabilityInject(CreatorNBT.class)
    public static Capability<CreatorNBT> CREATOR_HAS_ITEM;
}
