/*
 * Registers the mod's six block-entity types in one deferred register under the "decursiomod"
 * namespace, each type binding a block-entity constructor reference to one block from BlockInit.
 * Each entry's builder sits inside a supplier lambda, so BlockInit's block is looked up only when
 * the register runs that supplier, not when this class loads; the blocks must exist by then. Other
 * code reads each type through its RegistryObject's get(), as CrucibleBlock does for CRUCIBLE.
 */
package com.raldalix.decursiomod.blockentities;

import com.raldalix.decursiomod.blockentities.crucible.CrucibleTileEntity;
import com.raldalix.decursiomod.blockentities.pylons.entities.CalculationPylonBlockEntity;
import com.raldalix.decursiomod.blockentities.pylons.entities.ChargingPylonBlockEntity;
import com.raldalix.decursiomod.blockentities.pylons.entities.EngineeringPylonBlockEntity;
import com.raldalix.decursiomod.blockentities.pylons.entities.LogicPylonBlockEntity;
import com.raldalix.decursiomod.blockentities.pylons.entities.MasterPylonBlockEntity;
import com.raldalix.decursiomod.core.init.BlockInit;

import net.minecraft.tileentity.TileEntityType;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class TileEntities {
    /**
     * The single register every constant below is added to; entries come out with ids of the form
     * "decursiomod:<name>", e.g. "decursiomod:crucible". The type list is fixed here by the static
     * fields, so adding a block entity means adding another register call below.
     */
    public static final DeferredRegister<TileEntityType<?>> TILE_ENTITIES =
            DeferredRegister.create(ForgeRegistries.TILE_ENTITIES, "decursiomod");

    /**
     * Each entry follows the same pattern: registry name, constructor reference, the one matching
     * block from BlockInit, then func_206865_a(null). The name string, the BlockInit field and the
     * constructor must all refer to the same kind, or the type would pair an entity with the wrong
     * block.
     */
    public static final RegistryObject<TileEntityType<LogicPylonBlockEntity>> LOGIC_PYLON =
            TILE_ENTITIES.register("logic_pylon", () ->
                    TileEntityType.Builder.func_223042_a(
                            LogicPylonBlockEntity::new, BlockInit.LOGIC_PYLON.get()).func_206865_a(null));
    /**
     * The crucible entry is the one CrucibleBlock.createTileEntity reads through CRUCIBLE.get().
     */
    public static final RegistryObject<TileEntityType<CrucibleTileEntity>> CRUCIBLE =
            TILE_ENTITIES.register("crucible", () ->
                    TileEntityType.Builder.func_223042_a(
                            CrucibleTileEntity::new, BlockInit.CRUCIBLE.get()).func_206865_a(null));
    public static final RegistryObject<TileEntityType<CalculationPylonBlockEntity>> CALCULATION_PYLON =
            TILE_ENTITIES.register("calculation_pylon", () ->
                    TileEntityType.Builder.func_223042_a(
                            CalculationPylonBlockEntity::new, BlockInit.CALCULATION_PYLON.get()).func_206865_a(null));
    public static final RegistryObject<TileEntityType<EngineeringPylonBlockEntity>> ENGINEERING_PYLON =
            TILE_ENTITIES.register("engineering_pylon", () ->
                    TileEntityType.Builder.func_223042_a(
                            EngineeringPylonBlockEntity::new, BlockInit.ENGINEERING_PYLON.get()).func_206865_a(null));
    public static final RegistryObject<TileEntityType<MasterPylonBlockEntity>> MASTER_PYLON =
            TILE_ENTITIES.register("master_pylon", () ->
                    TileEntityType.Builder.func_223042_a(
                            MasterPylonBlockEntity::new, BlockInit.MASTER_PYLON.get()).func_206865_a(null));
    /**
     * Last of the five pylon types; all six entries differ only in name, class and block.
     */
    public static final RegistryObject<TileEntityType<ChargingPylonBlockEntity>> CHARGING_PYLON =
            TILE_ENTITIES.register("charging_pylon", () ->
                    TileEntityType.Builder.func_223042_a(
                            ChargingPylonBlockEntity::new, BlockInit.CHARGING_PYLON.get()).func_206865_a(null));
}
