// Stand-in for Astral Sorcery's alignment charge handler: keeps each player's charge per logical side (0 until set).
package hellfirepvp.astralsorcery.common.auxiliary.charge;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.fml.LogicalSide;

import java.util.HashMap;
import java.util.Map;

public class AlignmentChargeHandler {
    public static final AlignmentChargeHandler INSTANCE = new AlignmentChargeHandler();
    private final Map<String, Float> charges = new HashMap<>();

    public float getCharge(PlayerEntity player, LogicalSide side) {
        return charges.getOrDefault(side + "/" + player.func_110124_au(), 0F);
    }

    public void setCharge(PlayerEntity player, LogicalSide side, float charge) {
        charges.put(side + "/" + player.func_110124_au(), charge);
    }

    public boolean drainCharge(PlayerEntity player, LogicalSide side, float amount, boolean simulate) {
        float current = getCharge(player, side);
        if (current < amount) return false;
        if (!simulate) setCharge(player, side, current - amount);
        return true;
    }
}
