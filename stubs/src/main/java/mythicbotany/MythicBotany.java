// Stand-in for Mythic Botany's mod class: registers the mana infuser block (carrying its tile) and tile type on the mod bus.
package mythicbotany;

import mythicbotany.infuser.TileManaInfuser;
import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.world.IBlockReader;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Only the infuser block, with no item, and its tile type are registered, and the block adds
 * nothing but its tile, while the real mod registers much more.
 */
@Mod("mythicbotany")
public class MythicBotany {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "mythicbotany");
    public static final DeferredRegister<TileEntityType<?>> TILES = DeferredRegister.create(ForgeRegistries.TILE_ENTITIES, "mythicbotany");
    public static final RegistryObject<Block> MANA_INFUSER = BLOCKS.register("mana_infuser",
            () -> new InfuserBlock(AbstractBlock.Properties.func_200949_a(Material.field_151576_e, MaterialColor.field_151645_D)));
    public static final RegistryObject<TileEntityType<TileManaInfuser>> MANA_INFUSER_TILE = TILES.register("mana_infuser",
            () -> TileEntityType.Builder.func_223042_a(TileManaInfuser::new, MANA_INFUSER.get()).func_206865_a(null));

    public MythicBotany() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        BLOCKS.register(bus);
        TILES.register(bus);
    }

    static class InfuserBlock extends Block implements ITileEntityProvider {
        InfuserBlock(AbstractBlock.Properties p) { super(p); }

        public TileEntity func_196283_a_(IBlockReader world) { return new TileManaInfuser(); }
    }
}
