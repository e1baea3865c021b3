// Stand-in for Minecraft's ITag: a named set of registry entries (e.g. forge:ingots/bronze).
package net.minecraft.tags;

import java.util.List;

public interface ITag<T> {
    List<T> getAllElements();
}
