/*
 * Gives one player a single CreatorNBT: capability lookups for ClientProperties.CREATOR_HAS_ITEM
 * return it, and the player's save and load pass it through serializeNBT and deserializeNBT, so
 * lookups and saved data share one object.
 */
package com.raldalix.decursiomod.core.Util;

import com.raldalix.decursiomod.items.creatoritem.CreatorNBT;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

/**
 * Attached to each player by Events: holds one CreatorNBT and saves it with the player.
 */
public class CapabilityProvider implements ICapabilitySerializable<CompoundNBT> {
    private final CreatorNBT creatorNBT = new CreatorNBT();
    /**
     * The optional wraps the field itself, so data written through the capability is what
     * serializeNBT saves.
     */
    private final LazyOptional<CreatorNBT> instance = LazyOptional.of(() -> creatorNBT);

    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
        // Any other capability key gets an empty optional.
        return cap == ClientProperties.CREATOR_HAS_ITEM ? instance.cast() : LazyOptional.empty();
    }

    @Override
    public CompoundNBT serializeNBT() {
        CompoundNBT compound = new CompoundNBT();
        creatorNBT.saveNBTData(compound);
        return compound;
    }

    @Override
    public void deserializeNBT(CompoundNBT compound) {
        creatorNBT.loadNBTData(compound);
    }
}
