// Stand-in for FML's ClientRegistry: binds tile-entity renderer factories to tile entity types (kept readable, and built in the renderer dispatcher).
package net.minecraftforge.fml.client.registry;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;

public class ClientRegistry {
    private static final Map<TileEntityType<?>, Function<? super TileEntityRendererDispatcher, ? extends TileEntityRenderer<?>>> BINDINGS = new LinkedHashMap<>();

    public static synchronized <T extends TileEntity> void bindTileEntityRenderer(TileEntityType<T> type,
            Function<? super TileEntityRendererDispatcher, ? extends TileEntityRenderer<? super T>> rendererFactory) {
        BINDINGS.put(type, rendererFactory);
        TileEntityRendererDispatcher.instance.bind(type, rendererFactory);
    }

    /** The bound factories by tile entity type, in binding order. */
    public static synchronized Map<TileEntityType<?>, Function<? super TileEntityRendererDispatcher, ? extends TileEntityRenderer<?>>> getBindings() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(BINDINGS));
    }

    /** Loader reset. */
    public static synchronized void clear() {
        BINDINGS.clear();
        TileEntityRendererDispatcher.instance.clear();
    }
}
