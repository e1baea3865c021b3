// Stand-in for Forge's DeferredRegister: named suppliers that become registry entries when the registry event fires on the mod bus.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;

public class DeferredRegister<T> {
    private final IForgeRegistry<T> registry;
    private final String modid;
    private final Map<String, RegistryObject<T>> objects = new LinkedHashMap<>();
    private final Map<String, Supplier<? extends T>> suppliers = new LinkedHashMap<>();

    private DeferredRegister(IForgeRegistry<T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) {
        return new DeferredRegister<>(registry, modid);
    }

    /** The same name again (the mod built again by a fresh load) keeps its RegistryObject and takes the new supplier. */
    @SuppressWarnings("unchecked")
    public synchronized <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> sup) {
        // Forge throws on a repeated name and on any registration after the registry event has
        // fired; neither is checked here.
        suppliers.put(name, sup);
        return (RegistryObject<I>) objects.computeIfAbsent(name, n -> new RegistryObject<>(new ResourceLocation(modid, n)));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void register(IEventBus bus) {
        ((EventBus) bus).addListener((Class) RegistryEvent.Register.class, registry.getRegistrySuperType(), event -> addEntries());
    }

    public synchronized Collection<RegistryObject<T>> getEntries() {
        return new ArrayList<>(objects.values());
    }

    private synchronized void addEntries() {
        for (Map.Entry<String, RegistryObject<T>> e : objects.entrySet()) {
            T value = suppliers.get(e.getKey()).get();
            ((ForgeRegistry<T>) registry).register(e.getValue().getId(), value);
            e.getValue().updateReference(value);
        }
    }
}
