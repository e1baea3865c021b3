/*
 * Holds one flag recording whether the creator has the item, copied between instances and stored
 * in NBT under the key gotNote.
 */
package com.raldalix.decursiomod.items.creatoritem;

import net.minecraft.nbt.CompoundNBT;

public class CreatorNBT
{
    private boolean creatorHasItem = false;

    public boolean hasCreatorItem()
    {
        return creatorHasItem;
    }

    public void setCreatorHasItem(boolean creatorHasItem)
    {
        this.creatorHasItem = creatorHasItem;
    }

    public void copyFrom(CreatorNBT source)
    {
        creatorHasItem = source.creatorHasItem;
    }

    public void saveNBTData(CompoundNBT compound)
    {
        compound.func_74757_a("gotNote", creatorHasItem);
    }

    public void loadNBTData(CompoundNBT compound)
    {
        // A compound without the key reads back as false.
        creatorHasItem = compound.func_74767_n("gotNote");
    }
}
