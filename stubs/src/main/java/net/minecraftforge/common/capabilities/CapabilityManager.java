// Stand-in for Forge's CapabilityManager: registers capability types and fills the @CapabilityInject fields naming them.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import net.minecraftforge.fml.loading.ClassScan;

public enum CapabilityManager {
    INSTANCE;

    private final Map<String, Capability<?>> capabilities = new LinkedHashMap<>();
    private boolean injecting;

    /** Registering a type again (a fresh load) keeps its key. Once the loader's capability step ran, the fields are filled at once. */
    @SuppressWarnings("unchecked")
    public synchronized <T> Capability<T> register(Class<T> type, Capability.IStorage<T> storage, Callable<? extends T> factory) {
        Capability<T> cap = (Capability<T>) capabilities.computeIfAbsent(type.getName(), Capability::new);
        if (injecting) {
            inject(cap);
        }
        return cap;
    }

    /** Loader step: fills the fields of every capability so far; later registrations inject at once. */
    public synchronized void injectCapabilities() {
        injecting = true;
        capabilities.values().forEach(this::inject);
    }

    private void inject(Capability<?> cap) {
        for (ClassScan.FieldRef ref : ClassScan.get().capabilityInjects(cap.getName())) {
            try {
                Field field = Class.forName(ref.owner(), true, CapabilityManager.class.getClassLoader()).getDeclaredField(ref.field());
                field.setAccessible(true);
                field.set(null, cap);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot inject " + cap + " into " + ref, e);
            }
        }
    }
}
