/*
 * Declares the mod's items as static RegistryObject fields, all created through one
 * DeferredRegister bound to the item registry under the mod id. Each supplier lambda runs only
 * when Forge fires the item registry event, not when this class loads. Most entries are plain
 * Items placed in the DMItemGroup.DECURSIO_MOD group. A flint set and a bronze set of tools reuse
 * the vanilla sword, axe, shovel and hoe classes with ItemTiers values, and several custom item
 * classes take extra constructor arguments. ITEMS has to be registered with the mod event bus
 * before that event, and each RegistryObject yields its item only once registration has run.
 */
package com.raldalix.decursiomod.core.init;

import com.raldalix.decursiomod.items.BronzePickaxeItem;
import com.raldalix.decursiomod.items.ChargingItem;
import com.raldalix.decursiomod.items.ContainerItem;
import com.raldalix.decursiomod.items.FlintPickaxeItem;
import com.raldalix.decursiomod.items.ItemTiers;
import com.raldalix.decursiomod.items.MEUnstableCore;
import com.raldalix.decursiomod.items.creatoritem.CreatorArmorItem;
import com.raldalix.decursiomod.items.creatoritem.CreatorItem;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.AxeItem;
import net.minecraft.item.HoeItem;
import net.minecraft.item.Item;
import net.minecraft.item.Rarity;
import net.minecraft.item.ShovelItem;
import net.minecraft.item.SwordItem;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds only static fields and is never instantiated. Loading the class builds the register and
 * hands out RegistryObject handles, while the items themselves are created later by the stored
 * suppliers.
 */
public class ItemInit {
    /**
     * Every entry below goes into this one register under the namespace given here, so each path
     * becomes the namespace, a colon and the path. The register rejects a path it has already
     * seen, and a path with characters not allowed in a resource location fails as soon as it is
     * built.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "decursiomod");

    /**
     * Besides the group call, this entry passes Rarity.EPIC to the properties, so the game treats
     * it as epic rarity. Most other plain items keep the default rarity.
     */
    public static final RegistryObject<Item> ARCANE_FRAME = ITEMS.register("arcane_frame", () -> new Item(new Item.Properties().func_208103_a(Rarity.EPIC).func_200916_a(DMItemGroup.DECURSIO_MOD)));

    /**
     * Each lambda creates a fresh Properties and a fresh Item, and the register calls the supplier
     * once during registration. For that reason the fields must be read through get() and not
     * cached as Item before the registry event.
     */
    public static final RegistryObject<Item> UNFINISHED_FLUID_TANK				= ITEMS.register("unfinished_fluid_tank",			() -> new Item(new Item.Properties().func_200916_a(DMItemGroup.DECURSIO_MOD)));
    public static final RegistryObject<Item> UNFINISHED_ENCASED_FAN				= ITEMS.register("unfinished_encased_fan",			() -> new Item(new Item.Properties().func_200916_a(DMItemGroup.DECURSIO_MOD)));
    public static final RegistryObject<Item> UNFINISHED_MECHANICAL_DRILL		= ITEMS.register("unfinished_mechanical_drill", 	() -> new Item(new Item.Properties().func_200916_a(DMItemGroup.DECURSIO_MOD)));
    public static final RegistryObject<Item> UNFINISHED_MECHANICAL_MIXER		= ITEMS.register("unfinished_mechanical_mixer", 	() -> new Item(new Item.Properties().func_200916_a(DMItemGroup.DECURSIO_MOD)));
    public static final RegistryObject<Item> UNFINISHED_MECHANICAL_PRESS		= ITEMS.register("unfinished_mechanical_press", 	() -> new Item(new Item.Properties().func_200916_a(DMItemGroup.DECURSIO_MOD)));
    public static final RegistryObject<Item> UNFINISHED_MECHANICAL_PUMP			= ITEMS.register("unfinished_mechanical_pump",		() -> new Item(new Item.Properties().func_200916_a(DMItemGroup.DECURSIO_MOD)));
    public static final RegistryObject<Item> UNFINISHED_MECHANICAL_SAW			= ITEMS.register("unfinished_mechanical_saw", 		() -> new Item(new Item.Properties().func_200916_a(DMItemGroup.DECURSIO_MOD)));
    public static final RegistryObject<Item> UNFINISHED_SPOUT					= ITEMS.register("unfinished_spout", 				() -> new Item(new Item.Properties().func_200916_a(DMItemGroup.DECURSIO_MOD)));
    /**
     * Each unfinished entry is a plain Item with identical properties, so the path string is the
     * only thing that sets one apart from another.
     */
    public static final RegistryObject<Item> UNFINISHED_ATTACHMENT_PLATE		= ITEMS.register("unfinished_attachment_plate", 	() -> new Item(new Item.Properties().func_200916_a(DMItemGroup.DECURSIO_MOD)));
    public static final RegistryObject<Item> UNFINISHED_DEPLOYER				= ITEMS.register("unfinished_deployer", 			() -> new Item(new Item.Properties().func_200916_a(DMItemGroup.DECURSIO_MOD)));
    public static final RegistryObject<Item> UNFINISHED_MECHANICAL_ARM			= ITEMS.register("unfinished_mechanical_arm", 		() -> new Item(new Item.Properties().func_200916_a(DMItemGroup.DECURSIO_MOD)));
    public static final RegistryObject<Item> UNFINISHED_MECHANICAL_CRAFTER		= ITEMS.register("unfinished_mechanical_crafter", 	() -> new Item(new Item.Properties().func_200916_a(DMItemGroup.DECURSIO_MOD)));
    public static final RegistryObject<Item> UNFINISHED_ROTATIONAL_SPEED_CONTROLLER			= ITEMS.register("unfinished_rotational_speed_controller", 	() -> new Item(new Item.Properties().func_200916_a(DMItemGroup.DECURSIO_MOD)));
    public static final RegistryObject<Item> UNFINISHED_WEIGHTED_EJECTOR		= ITEMS.register("unfinished_weighted_ejector", 		() -> new Item(new Item.Properties().func_200916_a(DMItemGroup.DECURSIO_MOD)));

    /**
     * These two terminal entries follow the same plain pattern. Renaming a field leaves saved
     * items alone, but changing a path string changes the id that worlds and data files look the
     * item up by.
     */
    public static final RegistryObject<Item> UNFINISHED_CRAFTING_TERMINAL		= ITEMS.register("unfinished_crafting_terminal", 	() -> new Item(new Item.Properties().func_200916_a(DMItemGroup.DECURSIO_MOD)));
    public static final RegistryObject<Item> UNFINISHED_ITEM_TERMINAL			= ITEMS.register("unfinished_item_terminal", 		() -> new Item(new Item.Properties().func_200916_a(DMItemGroup.DECURSIO_MOD)));

    /**
     * Both are plain group items with no custom class, so any special behaviour tied to them has
     * to come from data keyed on their ids.
     */
    public static final RegistryObject<Item> PRIME_INGOT 			= ITEMS.register("prime_ingot", 			 () -> new Item(new Item.Properties().func_200916_a(DMItemGroup.DECURSIO_MOD)));
    public static final RegistryObject<Item> SHATTERED_SINGULARITY 	= ITEMS.register("shattered_singularity", 	 () -> new Item(new Item.Properties().func_200916_a(DMItemGroup.DECURSIO_MOD)));

    /**
     * Eighteen mix entries are declared, one per metal. The dull repair kit block below covers the
     * same eighteen metals in a different order, so a metal added here has no kit counterpart
     * until one is added there as well.
     */
    public static final RegistryObject<Item> UNMOLDED_STEEL_MIX 		= ITEMS.register("unmolded_steel_mix", 	 	 () -> new Item(new Item.Properties().func_200916_a(DMItemGroup.DECURSIO_MOD)));
    public static final RegistryObject<Item> UNMOLDED_BRONZE_MIX 		= ITEMS.register("unmolded_bronze_mix", 	 () -> new Item(new Item.Properties().func_200916_a(DMItemGroup.DECURSIO_MOD)));
    public static final RegistryObject<Item> UNMOLDED_COBALT_MIX 		= ITEMS.register("unmolded_cobalt_mix", 	 () -> new Item(new Item.Properties().func_200916_a(DMItemGroup.DECURSIO_MOD)));
    public static final RegistryObject<Item> UNMOLDED_CONSTANTAN_MIX 	= ITEMS.register("unmolded_constantan_mix",  () -> new Item(new Item.Properties().func_200916_a(DMItemGroup.DECURSIO_MOD)));
    public static final RegistryObject<Item> UNMOLDED_COPPER_MIX 		= ITEMS.register("unmolded_copper_mix", 	 () -> new Item(new Item.Properties().func_200916_a(DMItemGroup.DECURSIO_MOD)));
    public static final RegistryObject<Item> UNMOLDED_ELECTRUM_MIX 		= ITEMS.register("unmolded_electrum_mix", 	 () -> new Item(new Item.Properties().func_200916_a(DMItemGroup.DECURSIO_MOD)));
    public static final RegistryObject<Item> UNMOLDED_HEPATIZON_MIX 	= ITEMS.register("unmolded_hepatizon_mix",   () -> new Item(new Item.Properties().func_200916_a(DMItemGroup.DECURSIO_MOD)));
    public static final RegistryObject<Item> UNMOLDED_IRON_MIX 			= ITEMS.register("unmolded_iron_mix", 		 () -> new Item(new Item.Properties().func_200916_a(DMItemGroup.DECURSIO_MOD)));
    public static final RegistryObject<Item> UNMOLDED_LEAD_MIX 			= ITEMS.register("unmolded_lead_mix", 		 () -> new Item(new Item.Properties().func_200916_a(DMItemGroup.DECURSIO_MOD)));
    /**
     * Paths are written entirely in lowercase with underscores, which the resource location format
     * requires; for example, an uppercase letter in a path would make registration fail.
     */
    public static final RegistryObject<Item> UNMOLDED_MANYULLYN_MIX 	= ITEMS.register("unmolded_manyullyn_mix",   () -> new Item(new Item.Properties().func_200916_a(DMItemGroup.DECURSIO_MOD)));
    public static final RegistryObject<Item> UNMOLDED_PIGIRON_MIX 		= ITEMS.register("unmolded_pigiron_mix", 	 () -> new Item(new Item.Properties().func_200916_a(DMItemGroup.DECURSIO_MOD)));
    public static final RegistryObject<Item> UNMOLDED_QUEENSLIME_MIX 	= ITEMS.register("unmolded_queenslime_mix",  () -> new Item(new Item.Properties().func_200916_a(DMItemGroup.DECURSIO_MOD)));
    public static final RegistryObject<Item> UNMOLDED_ROSEGOLD_MIX 		= ITEMS.register("unmolded_rosegold_mix", 	 () -> new Item(new Item.Properties().func_200916_a(DMItemGroup.DECURSIO_MOD)));
    public static final RegistryObject<Item> UNMOLDED_SILVER_MIX 		= ITEMS.register("unmolded_silver_mix", 	 () -> new Item(new Item.Properties().func_200916_a(DMItemGroup.DECURSIO_MOD)));
    public static final RegistryObject<Item> UNMOLDED_SLIMESTEEL_MIX 	= ITEMS.register("unmolded_slimesteel_mix",  () -> new Item(new Item.Properties().func_200916_a(DMItemGroup.DECURSIO_MOD)));
    public static final RegistryObject<Item> UNMOLDED_TINKERBRONZE_MIX 	= ITEMS.register("unmolded_tinkerbronze_mix",() -> new Item(new Item.Properties().func_200916_a(DMItemGroup.DECURSIO_MOD)));
    public static final RegistryObject<Item> UNMOLDED_INVAR_MIX 		= ITEMS.register("unmolded_invar_mix", 	  	 () -> new Item(new Item.Properties().func_200916_a(DMItemGroup.DECURSIO_MOD)));
    public static final RegistryObject<Item> UNMOLDED_OSMIUM_MIX 		= ITEMS.register("unmolded_osmium_mix", 	 () -> new Item(new Item.Properties().func_200916_a(DMItemGroup.DECURSIO_MOD)));

    /**
     * Two more plain group items; their paths follow the same lowercase underscore form as the
     * blocks above.
     */
    public static final RegistryObject<Item> ALFHEIM_FLUX	= ITEMS.register("alfheim_flux", 	 () -> new Item(new Item.Properties().func_200916_a(DMItemGroup.DECURSIO_MOD)));
    public static final RegistryObject<Item> URU_INGOT		= ITEMS.register("uru_ingot", 	 	 () -> new Item(new Item.Properties().func_200916_a(DMItemGroup.DECURSIO_MOD)));

    /**
     * The dull repair kits are plain Items with no durability or repair logic of their own. Only
     * their ids distinguish the eighteen metals, which match the unmolded mix set above.
     */
    public static final RegistryObject<Item> DULL_REPAIR_KIT_STEEL 			= ITEMS.register("dull_repair_kit_steel", 	  	()  -> new Item(new Item.Properties().func_200916_a(DMItemGroup.DECURSIO_MOD)));
    public static final RegistryObject<Item> DULL_REPAIR_KIT_BRONZE			= ITEMS.register("dull_repair_kit_bronze", 		()  -> new Item(new Item.Properties().func_200916_a(DMItemGroup.DECURSIO_MOD)));
    public static final RegistryObject<Item> DULL_REPAIR_KIT_CONSTANTAN		= ITEMS.register("dull_repair_kit_constantan",  () -> new Item(new Item.Properties().func_200916_a(DMItemGroup.DECURSIO_MOD)));
    public static final RegistryObject<Item> DULL_REPAIR_KIT_COPPER			= ITEMS.register("dull_repair_kit_copper", 		() -> new Item(new Item.Properties().func_200916_a(DMItemGroup.DECURSIO_MOD)));
    public static final RegistryObject<Item> DULL_REPAIR_KIT_ELECTRUM		= ITEMS.register("dull_repair_kit_electrum",	() -> new Item(new Item.Properties().func_200916_a(DMItemGroup.DECURSIO_MOD)));
    public static final RegistryObject<Item> DULL_REPAIR_KIT_HEPATIZON		= ITEMS.register("dull_repair_kit_hepatizon",	() -> new Item(new Item.Properties().func_200916_a(DMItemGroup.DECURSIO_MOD)));
    public static final RegistryObject<Item> DULL_REPAIR_KIT_LEAD			= ITEMS.register("dull_repair_kit_lead", 		() -> new Item(new Item.Properties().func_200916_a(DMItemGroup.DECURSIO_MOD)));
    public static final RegistryObject<Item> DULL_REPAIR_KIT_MANYULLYN		= ITEMS.register("dull_repair_kit_manyullyn", 	() -> new Item(new Item.Properties().func_200916_a(DMItemGroup.DECURSIO_MOD)));
    public static final RegistryObject<Item> DULL_REPAIR_KIT_PIGIRON		= ITEMS.register("dull_repair_kit_pigiron",  	() -> new Item(new Item.Properties().func_200916_a(DMItemGroup.DECURSIO_MOD)));
    public static final RegistryObject<Item> DULL_REPAIR_KIT_QUEENSLIME		= ITEMS.register("dull_repair_kit_queenslime", 	() -> new Item(new Item.Properties().func_200916_a(DMItemGroup.DECURSIO_MOD)));
    public static final RegistryObject<Item> DULL_REPAIR_KIT_ROSEGOLD		= ITEMS.register("dull_repair_kit_rosegold", 	() -> new Item(new Item.Properties().func_200916_a(DMItemGroup.DECURSIO_MOD)));
    public static final RegistryObject<Item> DULL_REPAIR_KIT_SILVER			= ITEMS.register("dull_repair_kit_silver", 		() -> new Item(new Item.Properties().func_200916_a(DMItemGroup.DECURSIO_MOD)));
    public static final RegistryObject<Item> DULL_REPAIR_KIT_SLIMESTEEL		= ITEMS.register("dull_repair_kit_slimesteel", 	() -> new Item(new Item.Properties().func_200916_a(DMItemGroup.DECURSIO_MOD)));
    /**
     * The tinkerbronze kit path is the longest in this block, yet the alignment padding has no
     * effect; only the string content matters to the register.
     */
    public static final RegistryObject<Item> DULL_REPAIR_KIT_TINKERBRONZE	= ITEMS.register("dull_repair_kit_tinkerbronze", () -> new Item(new Item.Properties().func_200916_a(DMItemGroup.DECURSIO_MOD)));
    public static final RegistryObject<Item> DULL_REPAIR_KIT_COBALT		= ITEMS.register("dull_repair_kit_cobalt", 	() -> new Item(new Item.Properties().func_200916_a(DMItemGroup.DECURSIO_MOD)));
    public static final RegistryObject<Item> DULL_REPAIR_KIT_IRON		= ITEMS.register("dull_repair_kit_iron", 	() -> new Item(new Item.Properties().func_200916_a(DMItemGroup.DECURSIO_MOD)));
    public static final RegistryObject<Item> DULL_REPAIR_KIT_INVAR		= ITEMS.register("dull_repair_kit_invar", 	() -> new Item(new Item.Properties().func_200916_a(DMItemGroup.DECURSIO_MOD)));
    public static final RegistryObject<Item> DULL_REPAIR_KIT_OSMIUM		= ITEMS.register("dull_repair_kit_osmium", 	() -> new Item(new Item.Properties().func_200916_a(DMItemGroup.DECURSIO_MOD)));

    /**
     * Here the field name and the registry path differ. Code refers to the field, but the stored
     * id and any data lookup use the path inscriber_master_press.
     */
    public static final RegistryObject<Item> ME_CONTROLLER_FRAME_PRESS	= ITEMS.register("inscriber_master_press", 	 () -> new Item(new Item.Properties().func_200916_a(DMItemGroup.DECURSIO_MOD)));
    public static final RegistryObject<Item> PRINTED_MASTER_CIRCUIT 	= ITEMS.register("printed_master_circuit", 	 () -> new Item(new Item.Properties().func_200916_a(DMItemGroup.DECURSIO_MOD)));
    /**
     * The path master_processor also differs from the field name, so a search by id will not find
     * the Java identifier.
     */
    public static final RegistryObject<Item> MASTER_CONTROL_PROCESSOR 	= ITEMS.register("master_processor", 	 	 () -> new Item(new Item.Properties().func_200916_a(DMItemGroup.DECURSIO_MOD)));

    /**
     * These are plain group items, registered the same way as the material entries above.
     */
    public static final RegistryObject<Item> ENERGIZED_IRON 			= ITEMS.register("energized_iron", 	 			() -> new Item(new Item.Properties().func_200916_a(DMItemGroup.DECURSIO_MOD)));
    public static final RegistryObject<Item> DIELECTRIC_COMPOUND 		= ITEMS.register("dielectric_compound", 	 	() -> new Item(new Item.Properties().func_200916_a(DMItemGroup.DECURSIO_MOD)));


    /**
     * FlintPickaxeItem takes its two floats before the tier, an order that differs from the
     * vanilla tool constructors below. What 1.0F and -2.8F mean is decided by that class.
     */
    public static final RegistryObject<Item> FLINT_PICKAXE = ITEMS.register("flint_pickaxe", () -> new FlintPickaxeItem(1.0F, -2.8F, ItemTiers.FLINT, (new Item.Properties()).func_200916_a(DMItemGroup.DECURSIO_MOD)));
    /**
     * For a vanilla sword, 3 is added to the tier's damage bonus, and -2.4 is added to the
     * player's base attack speed of 4.0, giving 1.6 swings per second.
     */
    public static final RegistryObject<Item> FLINT_SWORD = ITEMS.register("flint_sword", () -> new SwordItem(ItemTiers.FLINT, 3, -2.4F, (new Item.Properties()).func_200916_a(DMItemGroup.DECURSIO_MOD)));
    /**
     * The axe adds 7.0 to the tier's damage bonus. Its speed is 4.0 - 3.2 = 0.8 swings per second,
     * the slowest of this set.
     */
    public static final RegistryObject<Item> FLINT_AXE = ITEMS.register("flint_axe", () -> new AxeItem(ItemTiers.FLINT, 7.0F, -3.2F, (new Item.Properties()).func_200916_a(DMItemGroup.DECURSIO_MOD)));
    /**
     * The shovel adds 1.5 to the tier's damage bonus, and its speed works out to 4.0 - 3.0 = 1.0
     * swing per second.
     */
    public static final RegistryObject<Item> FLINT_SHOVEL = ITEMS.register("flint_shovel", () -> new ShovelItem(ItemTiers.FLINT, 1.5F, -3.0F, (new Item.Properties()).func_200916_a(DMItemGroup.DECURSIO_MOD)));
    /**
     * The hoe's integer -1 is added to the tier's damage bonus, so a bonus of 1 would cancel it
     * out. Its speed works out to 4.0 - 2.0 = 2.0 swings per second.
     */
    public static final RegistryObject<Item> FLINT_HOE = ITEMS.register("flint_hoe", () -> new HoeItem(ItemTiers.FLINT, -1, -2.0F, (new Item.Properties()).func_200916_a(DMItemGroup.DECURSIO_MOD)));
    
    /**
     * The bronze tools repeat every number of the flint set, so any difference in damage,
     * durability or mining level between the two sets comes only from ItemTiers.BRONZE versus
     * ItemTiers.FLINT.
     */
    public static final RegistryObject<Item> BRONZE_PICKAXE = ITEMS.register("bronze_pickaxe", () -> new BronzePickaxeItem(1.0F, -2.8F, ItemTiers.BRONZE, (new Item.Properties()).func_200916_a(DMItemGroup.DECURSIO_MOD)));
    public static final RegistryObject<Item> BRONZE_SWORD = ITEMS.register("bronze_sword", () -> new SwordItem(ItemTiers.BRONZE, 3, -2.4F, (new Item.Properties()).func_200916_a(DMItemGroup.DECURSIO_MOD)));
    public static final RegistryObject<Item> BRONZE_AXE = ITEMS.register("bronze_axe", () -> new AxeItem(ItemTiers.BRONZE, 7.0F, -3.2F, (new Item.Properties()).func_200916_a(DMItemGroup.DECURSIO_MOD)));
    public static final RegistryObject<Item> BRONZE_SHOVEL = ITEMS.register("bronze_shovel", () -> new ShovelItem(ItemTiers.BRONZE, 1.5F, -3.0F, (new Item.Properties()).func_200916_a(DMItemGroup.DECURSIO_MOD)));
    /**
     * This is the last tool entry. Adding a tool of a new tier means a new ItemTiers value and its
     * own set of entries here, because the tier is fixed into each constructor.
     */
    public static final RegistryObject<Item> BRONZE_HOE = ITEMS.register("bronze_hoe", () -> new HoeItem(ItemTiers.BRONZE, -1, -2.0F, (new Item.Properties()).func_200916_a(DMItemGroup.DECURSIO_MOD)));

    /**
     * Two plain circuit items, registered like the other group materials.
     */
    public static final RegistryObject<Item> ENDERIUM_BASED_CIRCUIT = ITEMS.register("enderium_based_circuit", 	 () -> new Item(new Item.Properties().func_200916_a(DMItemGroup.DECURSIO_MOD)));
    public static final RegistryObject<Item> LUMIUM_BASED_CIRCUIT   = ITEMS.register("lumium_based_circuit", 	 () -> new Item(new Item.Properties().func_200916_a(DMItemGroup.DECURSIO_MOD)));
    
    /**
     * ChargingItem receives the integer 4800 along with properties that also pass 1 to a further
     * properties call. How both values act is defined by ChargingItem and that call, not here.
     */
    public static final RegistryObject<Item> ELECTROLYSED_ALLOY = ITEMS.register("electrolysed_alloy", () -> new ChargingItem(new Item.Properties().func_200916_a(DMItemGroup.DECURSIO_MOD).func_200917_a(1), 4800));

	/**
	 * MEUnstableCore is built with the same properties chain as the item above, including the call
	 * with 1, plus the integer 80, whose effect is decided inside MEUnstableCore.
	 */
	public static final RegistryObject<Item> ME_UNSTABLE_CORE = ITEMS.register("me_unstable_core", () -> new MEUnstableCore(new Item.Properties().func_200916_a(DMItemGroup.DECURSIO_MOD).func_200917_a(1), 80));

    /**
     * The creator entries skip the group call, so unlike the rest they are not placed in
     * DMItemGroup.DECURSIO_MOD, and all four are epic rarity. Each passes a string and
     * TextFormatting.GREEN to its constructor. This field name does not match its path, so the
     * item's id is little_mossgrove.
     */
    public static final RegistryObject<Item> LITTLE_DEADPINE 		= ITEMS.register("little_mossgrove",  	 () -> new CreatorItem(new Item.Properties().func_208103_a(Rarity.EPIC), "Mossgrove", TextFormatting.GREEN));
    /**
     * Same constructor shape as the entry above; only the path and the string argument change.
     */
    public static final RegistryObject<Item> TRANS_FLAG				= ITEMS.register("trans_flag", 		() -> new CreatorItem(new Item.Properties().func_208103_a(Rarity.EPIC), "Brightfern", TextFormatting.GREEN));
    public static final RegistryObject<Item> RAVENS_FEATHER			= ITEMS.register("ravens_feather", 		() -> new CreatorItem(new Item.Properties().func_208103_a(Rarity.EPIC), "Tallowmere", TextFormatting.GREEN));
    /**
     * The armour variant takes EquipmentSlotType.HEAD first, so it is built for the head slot. Its
     * path carries a leading the_ that the field name lacks.
     */
    public static final RegistryObject<Item> CROWN_OF_DARKNESS		= ITEMS.register("the_crown_of_darkness", 		() -> new CreatorArmorItem(EquipmentSlotType.HEAD, new Item.Properties().func_208103_a(Rarity.EPIC), "Quillstone", TextFormatting.GREEN));

	/**
	 * ContainerItem is given only the group properties. Unlike the creator entries, it is placed
	 * in the mod's group.
	 */
	public static final RegistryObject<Item> GHAST_BLOOD_TEAR	= ITEMS.register("ghast_blood_tear", () -> new ContainerItem(new Item.Properties().func_200916_a(DMItemGroup.DECURSIO_MOD)));

	/**
	 * Plain group items again, and they behave like the material items above.
	 */
	public static final RegistryObject<Item> UNSTABLE_ENDER_PEARL		= ITEMS.register("unstable_ender_pearl", 	 	 	 () -> new Item(new Item.Properties().func_200916_a(DMItemGroup.DECURSIO_MOD)));
	public static final RegistryObject<Item> FLINT_DUST		= ITEMS.register("flint_dust", 	 	 	 () -> new Item(new Item.Properties().func_200916_a(DMItemGroup.DECURSIO_MOD)));
	
	/**
	 * Each hide stage is a separate plain item. Nothing in these registrations links one stage to
	 * the next, so each one is only a distinct id in the mod's group.
	 */
	public static final RegistryObject<Item> COW_HIDE	= ITEMS.register("cow_hide", 	 	 	 () -> new Item(new Item.Properties().func_200916_a(DMItemGroup.DECURSIO_MOD)));
	public static final RegistryObject<Item> SALTED_HIDE	= ITEMS.register("salted_hide", 	 	 	 () -> new Item(new Item.Properties().func_200916_a(DMItemGroup.DECURSIO_MOD)));
	public static final RegistryObject<Item> DRIED_HIDE	= ITEMS.register("dried_hide", 	 	 	 () -> new Item(new Item.Properties().func_200916_a(DMItemGroup.DECURSIO_MOD)));
	public static final RegistryObject<Item> BARK_RESIN	= ITEMS.register("bark_resin", 	 	 	 () -> new Item(new Item.Properties().func_200916_a(DMItemGroup.DECURSIO_MOD)));
	/**
	 * This is the last registration in the register. Every entry above is created together when
	 * the item registry event fires, whatever its position in this class.
	 */
	public static final RegistryObject<Item> WET_TANNED_HIDE	= ITEMS.register("wet_tanned_hide", 	 	 	 () -> new Item(new Item.Properties().func_200916_a(DMItemGroup.DECURSIO_MOD)));

}
