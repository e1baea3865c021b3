// Stand-in for Eidolon's mod class: registers the reaper scythe on the mod bus.
package elucent.eidolon;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("eidolon")
public class Eidolon {
    public Eidolon() { Registry.ITEMS.register(FMLJavaModLoadingContext.get().getModEventBus()); }
}
