/*
 * Takes over how Astral Sorcery perk experience changes by cancelling the original modifyExp and
 * applying two limits. The highest level a player can gain experience toward depends on the
 * player's stages. A single gain is capped at 8 percent of the experience between the current
 * level and the next.
 */
package com.raldalix.decursiomod.core.mixins;

import com.raldalix.thitemstages.utils.StageUtil;

import hellfirepvp.astralsorcery.common.data.research.PlayerPerkData;
import hellfirepvp.astralsorcery.common.perk.PerkLevelManager;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.fml.LogicalSide;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PlayerPerkData.class)
public class AstralPerks {

    @Shadow
    private double perkExp;

    @Shadow
    public double getPerkExp() {
        return this.perkExp;
    }

    @Inject(at = @At("HEAD"), method = "modifyExp", remap = false, cancellable = true)
    private void modifyExp(double exp, PlayerEntity player, CallbackInfo ci) {
        ci.cancel();

        // The level comes from the stored exp before this change, so the limits below use the
        // level the player has now.
        int currLevel = PerkLevelManager.getLevel(getPerkExp(), player, LogicalSide.SERVER);

        // Define maximum perk level based on player's stage
        int maxLevel = 1;
        // The checks run in rising order and each overwrites the last, so the highest stage held
        // wins. A player with age_2 and age_4 gets 40; a player with none stays at 1.
        if (StageUtil.hasStage(player, "age_2")) maxLevel = 20;
        if (StageUtil.hasStage(player, "age_3")) maxLevel = 30;
        if (StageUtil.hasStage(player, "age_4")) maxLevel = 40;

        // Gaining exp stops at the stage's maximum level; losing exp is always applied
        if (exp >= 0 && currLevel >= maxLevel) return;

        long expThisLevel = PerkLevelManager.getExpForLevel(currLevel, player, LogicalSide.SERVER);
        long expNextLevel = PerkLevelManager.getExpForLevel(currLevel + 1, player, LogicalSide.SERVER);
        // Example: if the current level starts at 1000 exp and the next at 1500, the span is 500.
        // 500 × 0.08 = 40 passes through MathHelper.func_76124_d, so one call adds at most 40.
        long cap = MathHelper.func_76124_d((expNextLevel - expThisLevel) * 0.08F);
        if (exp > cap) {
            exp = cap;
        }
        // Negative exp skips the cap, and the total is floored at 0, so a loss cannot push perk
        // exp below zero.
        this.perkExp = Math.max(this.perkExp + exp, 0.0);
    }
}
