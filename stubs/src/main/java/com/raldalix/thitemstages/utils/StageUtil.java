// Stand-in for the item-stages mod's StageUtil: keeps each player's unlocked stages by UUID.
package com.raldalix.thitemstages.utils;

import net.minecraft.entity.player.PlayerEntity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class StageUtil {
    private static final Map<UUID, Set<String>> STAGES = new HashMap<>();

    public static boolean hasStage(PlayerEntity player, String stage) {
        return player != null && STAGES.getOrDefault(player.func_110124_au(), Set.of()).contains(stage);
    }

    public static void addStage(PlayerEntity player, String stage) {
        STAGES.computeIfAbsent(player.func_110124_au(), id -> new HashSet<>()).add(stage);
    }
}
