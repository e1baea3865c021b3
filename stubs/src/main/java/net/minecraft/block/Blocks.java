// Stand-in for Minecraft's Blocks: the vanilla blocks the mod and the stand-ins name, registered as minecraft:<name>.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block field_150350_a = register("air", new Block(AbstractBlock.Properties.create(Material.field_151579_a)));
    public static final Block WATER = register("water", new Block(AbstractBlock.Properties.create(Material.WATER)));
    public static final Block field_150343_Z = register("obsidian", new Block(AbstractBlock.Properties.create(Material.field_151576_e).func_200948_a(50.0F, 1200.0F)));
    public static final Block field_150339_S = register("iron_block", new Block(AbstractBlock.Properties.create(Material.field_151573_f).func_200948_a(5.0F, 6.0F)));
    public static final Block field_196604_cC = register("snow_block", new Block(AbstractBlock.Properties.create(Material.SNOW_BLOCK).func_200943_b(0.2F)));
    public static final Block field_196625_cS = register("carved_pumpkin", new CarvedPumpkinBlock(AbstractBlock.Properties.create(Material.GOURD).func_200943_b(1.0F)));
    public static final Block field_196628_cT = register("jack_o_lantern", new CarvedPumpkinBlock(AbstractBlock.Properties.create(Material.GOURD).func_200943_b(1.0F)));
    public static final Block FIRE = register("fire", new FireBlock(AbstractBlock.Properties.create(Material.FIRE)));
    public static final Block NETHER_PORTAL = register("nether_portal", new NetherPortalBlock(AbstractBlock.Properties.create(Material.PORTAL).func_200948_a(-1.0F, 0.0F)));
    public static final Block field_222433_lV = register("campfire", new CampfireBlock(AbstractBlock.Properties.create(Material.WOOD).func_200943_b(2.0F).func_226896_b_()));
    public static final Block field_235367_mf_ = register("soul_campfire", new CampfireBlock(AbstractBlock.Properties.create(Material.WOOD).func_200943_b(2.0F).func_226896_b_()));

    private static Block register(String name, Block block) {
        block.setRegistryName("minecraft", name);
        ForgeRegistries.BLOCKS.register(block);
        return block;
    }
}
