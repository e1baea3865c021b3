// Stand-in for Minecraft's TileEntityRendererDispatcher: keeps the renderer bound to each tile entity type.
package net.minecraft.client.renderer.tileentity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;

public class TileEntityRendererDispatcher {
    /** Full-bright packed light and the "no overlay" packed overlay used by render(...). */
    public static final int FULL_BRIGHT = 0xF000F0;
    public static final int NO_OVERLAY = 0xA0000;

    public static final TileEntityRendererDispatcher instance = new TileEntityRendererDispatcher();

    public final Map<TileEntityType<?>, TileEntityRenderer<?>> renderers = new LinkedHashMap<>();

    /** Builds the renderer with this dispatcher and binds it to the type (replacing an earlier one). */
    public <T extends TileEntity> void bind(TileEntityType<T> type,
                                            Function<? super TileEntityRendererDispatcher, ? extends TileEntityRenderer<? super T>> factory) {
        renderers.put(type, factory.apply(this));
    }

    @SuppressWarnings("unchecked")
    public <T extends TileEntity> TileEntityRenderer<T> getRenderer(TileEntityType<T> type) {
        return (TileEntityRenderer<T>) renderers.get(type);
    }

    /** Renders a tile entity of the given type with its bound renderer at full light; false when none is bound. */
    public <T extends TileEntity> boolean render(TileEntityType<T> type, T tileEntity, float partialTicks,
                                                 MatrixStack matrixStack, IRenderTypeBuffer buffer) {
        TileEntityRenderer<T> renderer = getRenderer(type);
        if (renderer == null) {
            return false;
        }
        renderer.func_225616_a_(tileEntity, partialTicks, matrixStack, buffer, FULL_BRIGHT, NO_OVERLAY);
        return true;
    }

    public void clear() {
        renderers.clear();
    }
}
