// Stand-in for Minecraft's IronGolemEntity: the golem a pumpkin on an iron-block T builds.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

public class IronGolemEntity extends LivingEntity {
    public IronGolemEntity(EntityType<? extends IronGolemEntity> type, World world) {
        super(type, world);
    }
}
