// Stand-in for Botania's mod class: registers its blocks and tile type on the mod bus.
package vazkii.botania.common.core;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import vazkii.botania.common.block.ModBlocks;

@Mod("botania")
public class Botania {
    public Botania() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ModBlocks.BLOCKS.register(bus);
        ModBlocks.TILES.register(bus);
    }
}
