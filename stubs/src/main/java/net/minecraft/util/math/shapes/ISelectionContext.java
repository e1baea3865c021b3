// Stand-in for Minecraft's ISelectionContext: who a shape is asked for (an entity, or nobody).
package net.minecraft.util.math.shapes;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;

public interface ISelectionContext {
    @Nullable
    Entity getEntity();

    static ISelectionContext func_216374_a(Entity entity) {
        return () -> entity;
    }
}
