/*
 * Checks that a logic pylon's energy capability caps each receive at 1000 and the total at 10000,
 * and that it shares one stored value with getStoredEnergy and consumeEnergy.
 */
package com.raldalix.decursiomod;

import static org.junit.jupiter.api.Assertions.*;

import com.raldalix.decursiomod.blockentities.pylons.entities.LogicPylonBlockEntity;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.fml.StandInLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EnergyTest {

    @BeforeAll
    static void load() {
        StandInLoader.load(Dist.CLIENT);
    }

    @Test
    void pylonEnergyIsCappedAndSharedWithConsumeEnergy() {
        LogicPylonBlockEntity pylon = new LogicPylonBlockEntity();
        IEnergyStorage energy = pylon.getCapability(CapabilityEnergy.ENERGY, null).orElse(null);

        // A simulated receive reports the capped 1000 but stores nothing.
        assertEquals(1000, energy.receiveEnergy(1500, true));
        assertEquals(0, pylon.getStoredEnergy());
        assertEquals(1000, energy.receiveEnergy(1500, false));
        assertEquals(1000, pylon.getStoredEnergy());
        // Extraction through the capability yields nothing.
        assertEquals(0, energy.extractEnergy(500, false));

        pylon.consumeEnergy(50);
        assertEquals(950, energy.getEnergyStored());

        // 950 plus nine calls of 1000 is 9950, so the tenth fits only 50, reaching 10000 in the
        // tile data; after that nothing fits.
        for (int i = 0; i < 9; i++) energy.receiveEnergy(1000, false);
        assertEquals(50, energy.receiveEnergy(1000, false));
        assertEquals(10000, pylon.getTileData().func_74762_e("Energy"));
        assertEquals(0, energy.receiveEnergy(1000, false));
    }
}
