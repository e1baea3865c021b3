/*
 * Declares the mod's common Forge config: a nested Config instance defines four boolean toggles
 * and one integer on a shared builder, and the finished spec is then built from that builder.
 * Other code reads the values through COMMON, as Events does for the scythe portal check.
 */
package com.raldalix.decursiomod.core;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class DEConfig {

    public static final ForgeConfigSpec.Builder COMMON_BUILDER = new ForgeConfigSpec.Builder();

    /**
     * Must stay after COMMON_BUILDER and before COMMON_CONFIG: static fields initialize in order,
     * the Config constructor writes its entries into the builder, and build() only includes
     * entries defined before it runs.
     */
    public static final Config COMMON = new Config();
    public static final ForgeConfigSpec COMMON_CONFIG = COMMON_BUILDER.build();

    public static final class Config {
        public final ForgeConfigSpec.BooleanValue scytheNetherPortal;
        public final ForgeConfigSpec.BooleanValue dolphinSling;
        public final ForgeConfigSpec.BooleanValue coldSweatNoDeath;
        public final ForgeConfigSpec.BooleanValue showItemStagesAdvancedTooltips;
        /**
         * Defaults to 1,000,000 and is only accepted in the range 0 to 1,000,000,000, as set by
         * defineInRange.
         */
        public final ForgeConfigSpec.IntValue chargingPylonCapacity;

        private Config() {
            // push and the matching pop at the end wrap every entry in one section, so all five
            // keys sit under that section in the config file.
            COMMON_BUILDER.push("Decursio Essentials - Config");

            // Cold Sweat
            this.coldSweatNoDeath = COMMON_BUILDER.comment("When this value is 'true' the player won't die from temperature.")
                    .define("coldSweatNoDeath", true);

            // Item Stages
            this.showItemStagesAdvancedTooltips = COMMON_BUILDER.comment("When this value is 'true' the item stages advanced tooltips will be always shown.")
                    .define("showItemStagesAdvancedTooltips", true);

            // Eidolon
            this.scytheNetherPortal = COMMON_BUILDER.comment("When this value is 'true' the Nether Portal will open only by right clicking a valid portal frame with the 'Scythe' item from the Eidolon mod.")
                    .define("scytheNetherPortal", true);

            // Sling
            this.dolphinSling = COMMON_BUILDER.comment("When this value is 'true' if the player has the Dolphin's Grace effect while trying to use a slime sling, the effect will be removed.")
                    .define("dolphinSling", true);

            // Charging Pylon
            this.chargingPylonCapacity = COMMON_BUILDER.comment("The required amount of RF to charge an Unstable ME Core in it's last phase.")
                    .defineInRange("chargingPylonCapacity", 1000000, 0, 1000000000);

            COMMON_BUILDER.pop();
        }
    }
}
