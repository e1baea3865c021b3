// Stand-in for Botania's flux field tile: stores mana as energy (10 per mana) and pushes it into neighbours' energy capability.
package vazkii.botania.common.block.tile.mana;

import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;
import vazkii.botania.common.block.ModBlocks;
import vazkii.botania.common.block.tile.TileMod;

public class TileRFGenerator extends TileMod implements ITickableTileEntity {
    public static final int MAX_ENERGY = 12800;
    private int energy = 0;

    public TileRFGenerator() { super(ModBlocks.RF_GENERATOR_TILE.get()); }

    public void func_73660_a() {
        if (field_145850_b != null && !field_145850_b.func_201670_d()) energy = transmitEnergy(energy);
    }

    /** Offers energy to each neighbour in turn; returns what none took. */
    protected int transmitEnergy(int energy) {
        for (Direction dir : Direction.values()) {
            TileEntity tile = field_145850_b.func_175625_s(field_174879_c.func_177972_a(dir));
            IEnergyStorage storage = tile == null ? null : tile.getCapability(CapabilityEnergy.ENERGY, dir.func_176734_d()).orElse(null);
            if (storage != null && energy > 0) energy -= storage.receiveEnergy(energy, false);
        }
        return energy;
    }

    public int getCurrentMana() { return energy / 10; }

    public boolean isFull() { return energy >= MAX_ENERGY; }

    public void receiveMana(int mana) { energy = Math.min(MAX_ENERGY, energy + mana * 10); }
}
