// Stand-in for Minecraft's SnowGolemEntity: the golem a pumpkin on two snow blocks builds.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

public class SnowGolemEntity extends LivingEntity {
    public SnowGolemEntity(EntityType<? extends SnowGolemEntity> type, World world) {
        super(type, world);
    }
}
