// Stand-in for FML's ModLoadingContext: the mod being loaded right now, and config registration for it.
package net.minecraftforge.fml;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public final class ModLoadingContext {
    /**
     * One context is shared by every thread, where FML keeps one context per thread.
     */
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    private ModContainer active;

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    public ModContainer getActiveContainer() {
        if (active == null) {
            throw new IllegalStateException("no mod is being loaded (call StandInLoader.load)");
        }
        return active;
    }

    void setActiveContainer(ModContainer container) {
        this.active = container;
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        getActiveContainer().getConfigs().add(new ModConfig(type, spec));
    }
}
