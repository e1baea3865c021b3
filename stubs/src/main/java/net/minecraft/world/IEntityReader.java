// Stand-in for Minecraft's IEntityReader: player queries.
package net.minecraft.world;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.AxisAlignedBB;

public interface IEntityReader {
    @Nullable
    PlayerEntity func_217366_a(double x, double y, double z, double distance, boolean creativePlayers);

    List<PlayerEntity> func_217373_a(EntityPredicate predicate, LivingEntity target, AxisAlignedBB box);
}
