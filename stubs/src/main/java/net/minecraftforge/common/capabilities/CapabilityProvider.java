// Stand-in for Forge's CapabilityProvider: base of TileEntity/Entity/ItemStack keeping the providers attached by AttachCapabilitiesEvent.
package net.minecraftforge.common.capabilities;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class CapabilityProvider<B extends CapabilityProvider<B>> implements ICapabilityProvider {
    private final Class<B> baseClass;
    private final Map<ResourceLocation, ICapabilityProvider> attached = new LinkedHashMap<>();
    private ICapabilityProvider parent;
    private boolean valid = true;

    /** baseClass is the type AttachCapabilitiesEvent listeners select (Entity, TileEntity, ItemStack). */
    protected CapabilityProvider(Class<B> baseClass) {
        this.baseClass = baseClass;
    }

    protected final void gatherCapabilities() {
        gatherCapabilities(null);
    }

    /** Posts AttachCapabilitiesEvent on the Forge bus and keeps its providers; parent (an item's initCapabilities) is asked first. */
    @SuppressWarnings("unchecked")
    protected final void gatherCapabilities(ICapabilityProvider parent) {
        this.parent = parent;
        attached.clear();
        AttachCapabilitiesEvent<B> event = new AttachCapabilitiesEvent<>(baseClass, (B) this);
        MinecraftForge.EVENT_BUS.post(event);
        attached.putAll(event.getCapabilities());
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        if (valid && cap != null) {
            if (parent != null && parent.getCapability(cap, side).isPresent()) {
                return parent.getCapability(cap, side);
            }
            for (ICapabilityProvider provider : attached.values()) {
                if (provider.getCapability(cap, side).isPresent()) {
                    return provider.getCapability(cap, side);
                }
            }
        }
        return LazyOptional.empty();
    }

    /** The saveable attached providers' NBT by attach id (hosts keep it under "ForgeCaps"). */
    protected final CompoundNBT serializeCaps() {
        CompoundNBT tag = new CompoundNBT();
        attached.forEach((key, p) -> {
            if (p instanceof INBTSerializable<?> s) {
                tag.put(key.toString(), s.serializeNBT());
            }
        });
        return tag;
    }

    @SuppressWarnings("unchecked")
    protected final void deserializeCaps(CompoundNBT tag) {
        attached.forEach((key, p) -> {
            if (p instanceof INBTSerializable<?> s && tag.contains(key.toString())) {
                ((INBTSerializable<INBT>) s).deserializeNBT(tag.get(key.toString()));
            }
        });
    }

    /** The owner is gone (removed tile entity, dead entity): capabilities read as absent. */
    protected void invalidateCaps() {
        valid = false;
    }

    protected void reviveCaps() {
        valid = true;
    }
}
