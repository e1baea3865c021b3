// Stand-in for Minecraft's client singleton: world, player, crosshair target and recording font/item/texture renderers.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.texture.AtlasTexture;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.profiler.IProfiler;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.RayTraceResult;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public ClientPlayerEntity field_71439_g;
    public ClientWorld field_71441_e;
    public RayTraceResult field_71476_x;
    public final TextureManager field_71446_o = new TextureManager();
    public final FontRenderer field_71466_p = new FontRenderer();

    public final ItemRenderer itemRenderer = new ItemRenderer();
    /** 1280 x 720 at GUI scale 3 by default; tests may change it. */
    public final MainWindow mainWindow = new MainWindow(427, 240);
    /** Returned by getRenderPartialTicks; tests may set it. */
    public float renderPartialTicks;
    /** Profiler calls in order: "start <name>" and "end". */
    public final List<String> profilerLog = new ArrayList<>();
    public final Map<ResourceLocation, AtlasTexture> atlases = new LinkedHashMap<>();

    private final IProfiler profiler = new IProfiler() {
        @Override
        public void func_76320_a(String name) {
            profilerLog.add("start " + name);
        }

        @Override
        public void func_76319_b() {
            profilerLog.add("end");
        }
    };

    private Minecraft() {
    }

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    public ItemRenderer func_175599_af() {
        return itemRenderer;
    }

    public float func_184121_ak() {
        return renderPartialTicks;
    }

    public IProfiler func_213239_aq() {
        return profiler;
    }

    public Function<ResourceLocation, TextureAtlasSprite> func_228015_a_(ResourceLocation atlas) {
        return atlases.computeIfAbsent(atlas, AtlasTexture::new)::getSprite;
    }

    public MainWindow func_228018_at_() {
        return mainWindow;
    }

    /** Clears world, player, crosshair target, every record (font, items, textures, profiler, RenderSystem) and the atlases. */
    public void reset() {
        field_71439_g = null;
        field_71441_e = null;
        field_71476_x = null;
        renderPartialTicks = 0;
        field_71446_o.bound.clear();
        field_71466_p.drawn.clear();
        itemRenderer.rendered.clear();
        itemRenderer.guiItems.clear();
        profilerLog.clear();
        atlases.clear();
        RenderSystem.reset();
    }
}
