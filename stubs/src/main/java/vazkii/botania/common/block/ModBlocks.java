// Stand-in for Botania's ModBlocks: the elementium block and the flux field with its tile type.
package vazkii.botania.common.block;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.tileentity.TileEntityType;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import vazkii.botania.common.block.tile.mana.TileRFGenerator;

/**
 * Holds only two of Botania's blocks and the flux field's tile type.
 */
public final class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "botania");
    public static final DeferredRegister<TileEntityType<?>> TILES = DeferredRegister.create(ForgeRegistries.TILE_ENTITIES, "botania");
    public static Block elementiumBlock;

    static final AbstractBlock.Properties PROPS = AbstractBlock.Properties.func_200949_a(Material.field_151573_f, MaterialColor.field_151645_D);
    /**
     * elementiumBlock stays null until the block registry event runs this supplier, unlike
     * Botania's field.
     */
    public static final RegistryObject<Block> ELEMENTIUM_BLOCK = BLOCKS.register("elementium_block", () -> elementiumBlock = new Block(PROPS));
    public static final RegistryObject<Block> RF_GENERATOR = BLOCKS.register("rf_generator", () -> new BlockRFGenerator(PROPS));
    public static final RegistryObject<TileEntityType<TileRFGenerator>> RF_GENERATOR_TILE = TILES.register("rf_generator",
            () -> TileEntityType.Builder.func_223042_a(TileRFGenerator::new, RF_GENERATOR.get()).func_206865_a(null));
}
