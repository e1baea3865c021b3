// Stand-in for Tinkers' Construct's mod class: registers the earth slime sling on the mod bus.
package slimeknights.tconstruct;

import net.minecraft.item.Item;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import slimeknights.tconstruct.gadgets.item.slimesling.BaseSlimeSlingItem;

/**
 * Registers only the earth slime sling, while Tinkers' Construct registers many items and blocks.
 */
@Mod("tconstruct")
public class TConstruct {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "tconstruct");
    public static final RegistryObject<Item> EARTH_SLIME_SLING = ITEMS.register("earth_slime_sling",
            () -> new BaseSlimeSlingItem(new Item.Properties().func_200917_a(1)));

    public TConstruct() { ITEMS.register(FMLJavaModLoadingContext.get().getModEventBus()); }
}
