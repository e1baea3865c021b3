// Stand-in for Boss Tools' alien: a living entity players trade with (its type is not registered: no entity registry here).
package net.mrscauthd.boss_tools.entity.alien;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

public class AlienEntity extends LivingEntity {
    public static final EntityType<AlienEntity> TYPE = EntityType.Builder.<AlienEntity>func_220322_a(AlienEntity::new, EntityClassification.CREATURE).func_206830_a("alien");

    public AlienEntity(EntityType<? extends AlienEntity> type, World world) { super(type, world); }

    public AlienEntity(World world) { this(TYPE, world); }
}
