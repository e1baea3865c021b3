// Stand-in for FML's mod loading: finds the @Mod classes on the class path, builds them and runs Forge's loading steps in order.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.fluid.Fluids;
import net.minecraft.item.Items;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.loading.ClassScan;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;

public final class StandInLoader {
    public static final String MAIN_MOD_ID = "decursiomod";

    /**
     * Starts fresh (Forge bus, mod registry entries, mod list, renderers and client state cleared;
     * vanilla constants registered), then: construct each mod (decursiomod last) and register its
     * @Mod.EventBusSubscriber classes; registry events; capabilities; COMMON (and on the client
     * CLIENT) configs at their defaults; FMLCommonSetupEvent; on the client FMLClientSetupEvent.
     */
    public static synchronized void load(Dist dist, String... modIdsLeftOut) {
        // The dist is taken from each call, where FML fixes it once at launch.
        FMLEnvironment.dist = dist;
        ((EventBus) MinecraftForge.EVENT_BUS).clear();
        for (IForgeRegistry<?> registry : ForgeRegistries.inLoadOrder()) {
            ((ForgeRegistry<?>) registry).removeModEntries();
        }
        ModList.get().clear();
        ClientRegistry.clear();
        Minecraft.func_71410_x().reset();
        for (Class<?> holder : List.of(Blocks.class, Items.class, Fluids.class)) {
            initialize(holder.getName());
        }
        List<ClassScan.ModClass> mods = new ArrayList<>(ClassScan.get().mods());
        mods.removeIf(m -> Set.of(modIdsLeftOut).contains(m.modId()));
        // Mods are ordered by id, with MAIN_MOD_ID last because false sorts before true, where FML
        // orders mods by their declared dependencies.
        mods.sort(Comparator.comparing((ClassScan.ModClass m) -> m.modId().equals(MAIN_MOD_ID)).thenComparing(ClassScan.ModClass::modId));
        List<ModContainer> containers = new ArrayList<>();
        for (ClassScan.ModClass mod : mods) {
            containers.add(new ModContainer(mod.modId()));
            ModList.get().add(containers.get(containers.size() - 1));
        }
        ModLoadingContext context = ModLoadingContext.get();
        try {
            for (int i = 0; i < mods.size(); i++) {
                context.setActiveContainer(containers.get(i));
                try {
                    initialize(mods.get(i).className()).getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("constructing mod " + mods.get(i).modId() + " failed", e);
                }
                registerSubscribers(containers.get(i), mods, dist);
            }
            for (IForgeRegistry<?> registry : ForgeRegistries.inLoadOrder()) {
                for (ModContainer container : containers) {
                    context.setActiveContainer(container);
                    container.getEventBus().post(new RegistryEvent.Register<>(registry.getRegistryName(), registry));
                }
            }
            // Touching Forge's own capability keys registers them before injection.
            List.of(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, CapabilityEnergy.ENERGY, CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY);
            CapabilityManager.INSTANCE.injectCapabilities();
            for (ModContainer container : containers) {
                for (ModConfig config : container.getConfigs()) {
                    if (config.getType() == ModConfig.Type.COMMON || (config.getType() == ModConfig.Type.CLIENT && dist.isClient())) {
                        // COMMON specs, and CLIENT specs on the client, only take their default
                        // values here, and no config file is read or written as FML does; SERVER
                        // specs are never loaded.
                        config.getSpec().loadDefaults();
                    }
                }
            }
            // Common setup reaches each mod bus in turn on this thread, where FML dispatches it to
            // the mods in parallel.
            for (ModContainer container : containers) {
                context.setActiveContainer(container);
                container.getEventBus().post(new FMLCommonSetupEvent());
            }
            for (ModContainer container : dist.isClient() ? containers : List.<ModContainer>of()) {
                context.setActiveContainer(container);
                container.getEventBus().post(new FMLClientSetupEvent());
            }
        } finally {
            context.setActiveContainer(null);
        }
    }

    /** Loads on the client dist and prints what decursiomod registered, its config values and the bound renderers. */
    public static void main(String[] args) {
        load(Dist.CLIENT);
        System.out.println("Mods loaded: " + ModList.get().getMods().stream().map(ModContainer::getModId).toList());
        System.out.println(MAIN_MOD_ID + " registered:");
        for (IForgeRegistry<?> registry : ForgeRegistries.inLoadOrder()) {
            List<String> ids = new ArrayList<>();
            for (ResourceLocation key : registry.getKeys()) {
                if (key.func_110624_b().equals(MAIN_MOD_ID)) {
                    ids.add(key.func_110623_a());
                }
            }
            System.out.println("  " + registry.getRegistryName() + " (" + ids.size() + "): " + String.join(", ", ids));
        }
        for (ModConfig config : ModList.get().getModContainerById(MAIN_MOD_ID).orElseThrow().getConfigs()) {
            System.out.println("Config " + config.getType() + ":");
            for (ForgeConfigSpec.ConfigValue<?> value : config.getSpec().getValues()) {
                System.out.println("  " + String.join(".", value.getPath()) + " = " + value.get());
            }
        }
        System.out.println("Tile entity renderers bound:");
        for (TileEntityType<?> type : ClientRegistry.getBindings().keySet()) {
            TileEntityRenderer<?> renderer = TileEntityRendererDispatcher.instance.getRenderer(type);
            System.out.println("  " + ForgeRegistries.TILE_ENTITIES.getKey(type) + " -> " + renderer.getClass().getSimpleName());
        }
    }

    /** The mod's subscribers for this dist (a subscriber without modid belongs to the mod sharing the longest package). */
    private static void registerSubscribers(ModContainer container, List<ClassScan.ModClass> mods, Dist dist) {
        for (ClassScan.Subscriber subscriber : ClassScan.get().subscribers()) {
            String owner = subscriber.modId();
            int best = -1;
            // A subscriber with no modid goes to the mod whose main class's package is the longest
            // prefix of its class name, where FML gives it to the mod of the file it was found in.
            for (ClassScan.ModClass mod : owner.isEmpty() ? mods : List.<ClassScan.ModClass>of()) {
                String pkg = mod.className().substring(0, mod.className().lastIndexOf('.') + 1);
                if (subscriber.className().startsWith(pkg) && pkg.length() > best) {
                    owner = mod.modId();
                    best = pkg.length();
                }
            }
            if (owner.equals(container.getModId()) && (subscriber.dists().isEmpty() || subscriber.dists().contains(dist.name()))) {
                (subscriber.bus().equals("MOD") ? container.getEventBus() : MinecraftForge.EVENT_BUS).register(initialize(subscriber.className()));
            }
        }
    }

    private static Class<?> initialize(String className) {
        try {
            return Class.forName(className, true, StandInLoader.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
