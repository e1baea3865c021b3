// Stand-in for Minecraft's ITagCollection: tags by id.
package net.minecraft.tags;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;

public interface ITagCollection<T> {
    @Nullable
    ITag<T> func_199910_a(ResourceLocation id);
}
