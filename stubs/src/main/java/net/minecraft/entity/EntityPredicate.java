// Stand-in for Minecraft's EntityPredicate: which entities another may target (here: within a distance).
package net.minecraft.entity;

import javax.annotation.Nullable;

public class EntityPredicate {
    private double distance = -1.0D;

    public EntityPredicate func_221013_a(double distance) {
        this.distance = distance;
        return this;
    }

    /**
     * Only liveness and range are checked; Minecraft also tests teams, invulnerability and line of
     * sight.
     */
    public boolean canTarget(@Nullable LivingEntity attacker, LivingEntity target) {
        if (attacker == target || !target.func_70089_S()) return false;
        if (attacker == null || distance < 0.0D) return true;
        return attacker.func_70092_e(target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_()) <= distance * distance;
    }
}
