/*
 * Checks the electrolysed alloy's tooltip line and durability bar at each band edge by writing the
 * "Energy" tag directly, then reading the tooltip and bar.
 */
package com.raldalix.decursiomod;

import static org.junit.jupiter.api.Assertions.*;

import com.raldalix.decursiomod.core.init.ItemInit;

import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.StandInLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class ItemRulesTest {

    @BeforeAll
    static void load() {
        StandInLoader.load(Dist.CLIENT);
    }

    /**
     * Rows sit at each band's first and last value, with full charge at 4800. The percent rounds
     * down: 2399/4800 is 49.98%, shown as 49%. Bands start at 2400, 3600 and 4800. The bar shows 1
     * - energy/4800, so 2399 gives 0.5002083, and at 4800 the bar hides.
     */
    @ParameterizedTest
    @CsvSource({
            "0,    Low electrical charge!, DARK_RED,  true,  1.0",
            "1,    Charge: 0%,             RED,       true,  0.9997917",
            "2399, Charge: 49%,            RED,       true,  0.5002083",
            "2400, Charge: 50%,            GOLD,      true,  0.5",
            "3599, Charge: 74%,            GOLD,      true,  0.2502083",
            "3600, Charge: 75%,            DARK_AQUA, true,  0.25",
            "4799, Charge: 99%,            DARK_AQUA, true,  0.0002083",
            "4800, Overcharged,            AQUA,      false, 0.0",
    })
    void alloyTooltipBandAndBarAtTheirEdges(int energy, String text, TextFormatting colour, boolean bar, double fill) {
        ItemStack alloy = new ItemStack(ItemInit.ELECTROLYSED_ALLOY.get());
        // Writing the tag directly skips the capability's per-call limit, so any energy level is
        // set in one step.
        alloy.func_196082_o().func_74768_a("Energy", energy);
        Item item = alloy.func_77973_b();

        List<ITextComponent> lines = ItemsTest.tooltip(alloy);
        assertEquals(1, lines.size());
        ItemsTest.assertLine(lines.get(0), text, colour);
        assertEquals(bar, item.showDurabilityBar(alloy));
        assertEquals(fill, item.getDurabilityForDisplay(alloy), 1e-6);
    }
}
