// Stand-in for Astral Sorcery's mod class: registers its blocks, items and tile types on the mod bus.
package hellfirepvp.astralsorcery;

import hellfirepvp.astralsorcery.common.lib.RegistriesAS;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("astralsorcery")
public class AstralSorcery {
    public AstralSorcery() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        RegistriesAS.BLOCKS.register(bus);
        RegistriesAS.ITEMS.register(bus);
        RegistriesAS.TILES.register(bus);
    }
}
