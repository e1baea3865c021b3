// Stand-in for Hexblades' mod class: registers the everfull urn (block carrying its tile) and its refill packet on Eidolon's channel.
package alexthw.hexblades;

import alexthw.hexblades.common.blocks.tile_entities.EverfullUrnTileEntity;
import alexthw.hexblades.network.RefillEffectPacket;
import elucent.eidolon.network.Networking;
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
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

@Mod("hexblades")
public class Hexblades {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "hexblades");
    public static final DeferredRegister<TileEntityType<?>> TILES = DeferredRegister.create(ForgeRegistries.TILE_ENTITIES, "hexblades");
    public static final RegistryObject<Block> EVERFULL_URN = BLOCKS.register("everfull_urn",
            () -> new UrnBlock(AbstractBlock.Properties.func_200949_a(Material.field_151576_e, MaterialColor.field_151645_D)));
    public static final RegistryObject<TileEntityType<EverfullUrnTileEntity>> EVERFULL_URN_TILE = TILES.register("everfull_urn",
            () -> TileEntityType.Builder.func_223042_a(EverfullUrnTileEntity::new, EVERFULL_URN.get()).func_206865_a(null));

    public Hexblades() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        BLOCKS.register(bus);
        TILES.register(bus);
        bus.addListener((FMLCommonSetupEvent e) -> Networking.INSTANCE.registerMessage(100, RefillEffectPacket.class,
                RefillEffectPacket::encode, RefillEffectPacket::decode, RefillEffectPacket::consume));
    }

    static class UrnBlock extends Block implements ITileEntityProvider {
        UrnBlock(AbstractBlock.Properties p) { super(p); }

        public TileEntity func_196283_a_(IBlockReader world) { return new EverfullUrnTileEntity(); }
    }
}
