/*
 * Declares the mod's blocks in a Forge DeferredRegister under the "decursiomod" namespace, with
 * one static RegistryObject per block. Each register call stores only a supplier, so no block
 * object is built while this class loads. Forge runs the suppliers once BLOCKS has been attached
 * to the mod event bus and the block registry event fires. Other code reaches a block through its
 * field's get(), which works only after that event.
 */
package com.raldalix.decursiomod.core.init;

import com.raldalix.decursiomod.blockentities.crucible.CrucibleBlock;
import com.raldalix.decursiomod.blockentities.pylons.blocks.CalculationPylonBlock;
import com.raldalix.decursiomod.blockentities.pylons.blocks.ChargingPylonBlock;
import com.raldalix.decursiomod.blockentities.pylons.blocks.EngineeringPylonBlock;
import com.raldalix.decursiomod.blockentities.pylons.blocks.LogicPylonBlock;
import com.raldalix.decursiomod.blockentities.pylons.blocks.MasterPylonBlock;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockInit
{

    /**
     * The namespace string must equal the mod id, and every name passed to register must be a
     * lowercase resource path; registering the same name twice in this register fails.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "decursiomod");

    /**
     * Plain Block with the settings shared by the first five entries: the same Material and
     * MaterialColor fields, func_200948_a(5.0f, 6.0f) and a pickaxe requirement. Here the pickaxe
     * check uses level 3, which is compared against the tool's own harvest level.
     */
    public static final RegistryObject<Block> PRIME_INGOT_BLOCK
            = BLOCKS.register("prime_ingot_block", () -> new Block(AbstractBlock.Properties.func_200949_a(Material.field_151573_f, MaterialColor.field_151645_D).func_200948_a(5.0f, 6.0f).harvestTool(ToolType.PICKAXE).harvestLevel(3).func_200947_a(SoundType.field_185852_e)));
    /**
     * Same settings as PRIME_INGOT_BLOCK except harvest level 2, one step lower.
     */
    public static final RegistryObject<Block> URU_BLOCK
            = BLOCKS.register("uru_block", () -> new Block(AbstractBlock.Properties.func_200949_a(Material.field_151573_f, MaterialColor.field_151645_D).func_200948_a(5.0f, 6.0f).harvestTool(ToolType.PICKAXE).harvestLevel(2).func_200947_a(SoundType.field_185852_e)));
    public static final RegistryObject<Block> ALFHEIM_FLUX_ORE
            = BLOCKS.register("alfheim_flux_ore", () -> new Block(AbstractBlock.Properties.func_200949_a(Material.field_151573_f, MaterialColor.field_151645_D).func_200948_a(5.0f, 6.0f).harvestTool(ToolType.PICKAXE).harvestLevel(3).func_200947_a(SoundType.field_185852_e)));
    /**
     * Built from the mod's CrucibleBlock class instead of plain Block. Like the entries after it,
     * it appends func_226896_b_() to its properties, which the first three entries lack.
     */
    public static final RegistryObject<Block> CRUCIBLE
            = BLOCKS.register("crucible", () -> new CrucibleBlock(AbstractBlock.Properties.func_200949_a(Material.field_151573_f, MaterialColor.field_151645_D).func_200948_a(5.0f, 6.0f).harvestTool(ToolType.PICKAXE).harvestLevel(3).func_200947_a(SoundType.field_185852_e).func_226896_b_()));
    /**
     * Plain Block at harvest level 1, the lowest in this file; its other settings match CRUCIBLE.
     */
    public static final RegistryObject<Block> DIELECTRIC_BLOCK
            = BLOCKS.register("dielectric_block", () -> new Block(AbstractBlock.Properties.func_200949_a(Material.field_151573_f, MaterialColor.field_151645_D).func_200948_a(5.0f, 6.0f).harvestTool(ToolType.PICKAXE).harvestLevel(1).func_200947_a(SoundType.field_185852_e).func_226896_b_()));

    /**
     * The five pylons have identical properties and differ only in block class and name. They use
     * a different Material and MaterialColor field from the blocks above, a single-value
     * func_200943_b(2.0f) instead of the two-value call, and harvest level 2. Each pylon builds
     * its own Properties, so editing one leaves the other four unchanged.
     */
    public static final RegistryObject<Block> LOGIC_PYLON
            = BLOCKS.register("logic_pylon", () -> new LogicPylonBlock(AbstractBlock.Properties.func_200949_a(Material.field_151574_g, MaterialColor.field_151646_E).harvestTool(ToolType.PICKAXE).harvestLevel(2).func_200943_b(2.0f).func_200947_a(SoundType.field_185852_e).func_226896_b_()));
    public static final RegistryObject<Block> CALCULATION_PYLON
            = BLOCKS.register("calculation_pylon", () -> new CalculationPylonBlock(AbstractBlock.Properties.func_200949_a(Material.field_151574_g, MaterialColor.field_151646_E).harvestTool(ToolType.PICKAXE).harvestLevel(2).func_200943_b(2.0f).func_200947_a(SoundType.field_185852_e).func_226896_b_()));
    public static final RegistryObject<Block> ENGINEERING_PYLON
            = BLOCKS.register("engineering_pylon", () -> new EngineeringPylonBlock(AbstractBlock.Properties.func_200949_a(Material.field_151574_g, MaterialColor.field_151646_E).harvestTool(ToolType.PICKAXE).harvestLevel(2).func_200943_b(2.0f).func_200947_a(SoundType.field_185852_e).func_226896_b_()));
    public static final RegistryObject<Block> MASTER_PYLON
            = BLOCKS.register("master_pylon", () -> new MasterPylonBlock(AbstractBlock.Properties.func_200949_a(Material.field_151574_g, MaterialColor.field_151646_E).harvestTool(ToolType.PICKAXE).harvestLevel(2).func_200943_b(2.0f).func_200947_a(SoundType.field_185852_e).func_226896_b_()));
    public static final RegistryObject<Block> CHARGING_PYLON
            = BLOCKS.register("charging_pylon", () -> new ChargingPylonBlock(AbstractBlock.Properties.func_200949_a(Material.field_151574_g, MaterialColor.field_151646_E).harvestTool(ToolType.PICKAXE).harvestLevel(2).func_200943_b(2.0f).func_200947_a(SoundType.field_185852_e).func_226896_b_()));

    /**
     * Plain Block at harvest level 3 whose Material field differs from the blocks above. Its
     * MaterialColor, func_200948_a values and func_226896_b_ call match CRUCIBLE.
     */
    public static final RegistryObject<Block> PURE_SKYSTONE_BLOCK
            = BLOCKS.register("pure_skystone_block", () -> new Block(AbstractBlock.Properties.func_200949_a(Material.field_151576_e, MaterialColor.field_151645_D).func_200948_a(5.0f, 6.0f).harvestTool(ToolType.PICKAXE).harvestLevel(3).func_200947_a(SoundType.field_185852_e).func_226896_b_()));

}
