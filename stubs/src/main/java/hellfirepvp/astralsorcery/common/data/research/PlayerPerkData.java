// Stand-in for Astral Sorcery's PlayerPerkData: a player's perk experience.
package hellfirepvp.astralsorcery.common.data.research;

import net.minecraft.entity.player.PlayerEntity;

public class PlayerPerkData {
    private double perkExp = 0;

    public double getPerkExp() { return this.perkExp; }

    public void modifyExp(double exp, PlayerEntity player) { this.perkExp = Math.max(this.perkExp + exp, 0.0); }
}
