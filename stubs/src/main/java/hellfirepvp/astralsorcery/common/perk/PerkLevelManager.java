// Stand-in for Astral Sorcery's PerkLevelManager: a linear curve, level 1 at 0 experience and one level per 1000, at most 40.
package hellfirepvp.astralsorcery.common.perk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.fml.LogicalSide;

public final class PerkLevelManager {
    public static int getLevel(double totalExp, PlayerEntity player, LogicalSide side) {
        return (int) Math.min(40, 1 + Math.floor(Math.max(0, totalExp) / 1000));
    }

    public static long getExpForLevel(int level, PlayerEntity player, LogicalSide side) {
        return Math.max(0, level - 1) * 1000L;
    }
}
