// Stand-in for Astral Sorcery's registries: its blocks (the wand's light is a plain block of replaceable material), the wand and the tile types.
package hellfirepvp.astralsorcery.common.lib;

import hellfirepvp.astralsorcery.common.block.marble.BlockMarbleRuned;
import hellfirepvp.astralsorcery.common.block.tile.BlockIlluminator;
import hellfirepvp.astralsorcery.common.block.tile.BlockTranslucentBlock;
import hellfirepvp.astralsorcery.common.item.wand.ItemIlluminationWand;
import hellfirepvp.astralsorcery.common.tile.TileIlluminator;
import hellfirepvp.astralsorcery.common.tile.TileTranslucentBlock;
import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntityType;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public final class RegistriesAS {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "astralsorcery");
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "astralsorcery");
    public static final DeferredRegister<TileEntityType<?>> TILES = DeferredRegister.create(ForgeRegistries.TILE_ENTITIES, "astralsorcery");

    static final AbstractBlock.Properties ROCK = AbstractBlock.Properties.func_200949_a(Material.field_151576_e, MaterialColor.field_151646_E);
    public static final RegistryObject<Block> MARBLE_RUNED = BLOCKS.register("marble_runed", () -> new BlockMarbleRuned(ROCK));
    public static final RegistryObject<Block> TRANSLUCENT_BLOCK = BLOCKS.register("translucent_block", () -> new BlockTranslucentBlock(ROCK));
    public static final RegistryObject<Block> ILLUMINATOR = BLOCKS.register("illuminator", () -> new BlockIlluminator(ROCK));
    public static final RegistryObject<Block> WAND_LIGHT = BLOCKS.register("wand_light",
            () -> new Block(AbstractBlock.Properties.func_200949_a(Material.field_151579_a, MaterialColor.field_151646_E)));
    public static final RegistryObject<Item> ILLUMINATION_WAND = ITEMS.register("illumination_wand",
            () -> new ItemIlluminationWand(new Item.Properties().func_200917_a(1)));
    public static final RegistryObject<TileEntityType<TileTranslucentBlock>> TRANSLUCENT_BLOCK_TILE = TILES.register("translucent_block",
            () -> TileEntityType.Builder.func_223042_a(TileTranslucentBlock::new, TRANSLUCENT_BLOCK.get()).func_206865_a(null));
    public static final RegistryObject<TileEntityType<TileIlluminator>> ILLUMINATOR_TILE = TILES.register("illuminator",
            () -> TileEntityType.Builder.func_223042_a(TileIlluminator::new, ILLUMINATOR.get()).func_206865_a(null));
}
