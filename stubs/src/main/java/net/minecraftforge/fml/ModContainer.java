// Stand-in for FML's ModContainer: one loaded mod with its mod event bus and configs.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.config.ModConfig;

public final class ModContainer {
    private final String modId;
    private final EventBus eventBus;
    private final List<ModConfig> configs = new ArrayList<>();

    public ModContainer(String modId) {
        this.modId = modId;
        this.eventBus = new EventBus();
    }

    public String getModId() {
        return modId;
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    public List<ModConfig> getConfigs() {
        return configs;
    }
}
