// Stand-in for FML's ModList: the mods the loader has loaded.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public final class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Map<String, ModContainer> mods = new LinkedHashMap<>();

    public static ModList get() {
        return INSTANCE;
    }

    public boolean isLoaded(String modId) {
        return mods.containsKey(modId);
    }

    public Optional<ModContainer> getModContainerById(String modId) {
        return Optional.ofNullable(mods.get(modId));
    }

    public List<ModContainer> getMods() {
        // Copies the loaded containers into a new list, where FML's ModList.getMods returns mod
        // info objects.
        return new ArrayList<>(mods.values());
    }

    void clear() {
        mods.clear();
    }

    void add(ModContainer container) {
        mods.put(container.getModId(), container);
    }
}
