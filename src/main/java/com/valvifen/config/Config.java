/*
 * Declares the mod's common config spec in a static initializer, grouped into knapping,
 * plant-breaking fiber harvest and off-hand knife cutting sections. Each public field is a live
 * handle whose get() reads the current config value; the two string lists are parsed elsewhere by
 * FiberPlants and KnifeCutting. Drop chances are defined once per KnifeTier constant, so adding a
 * tier adds a config key automatically.
 */
package com.valvifen.config;

import com.valvifen.item.KnifeTier;

import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class Config {
    /**
     * Built last in the static block; ValviFen passes it to registerConfig, so every value handle
     * below exists before any config is loaded.
     */
    public static final ModConfigSpec SPEC;

    // Knapping: flint -> flint shards.
    public static final ModConfigSpec.BooleanValue KNAPPING_ENABLED;
    public static final ModConfigSpec.IntValue SHARDS_PER_FLINT;
    public static final ModConfigSpec.BooleanValue KNAPPING_CONSUMES_FLINT;

    // Plant-breaking with a knife -> plant fiber.
    public static final ModConfigSpec.BooleanValue BREAK_HARVEST_ENABLED;
    public static final ModConfigSpec.IntValue FIBER_PER_PLANT;
    public static final ModConfigSpec.IntValue BREAK_DURABILITY_COST;
    /**
     * Filled in the static block with one entry per KnifeTier constant, keyed by the enum so
     * lookups need no string matching.
     */
    public static final Map<KnifeTier, ModConfigSpec.DoubleValue> BREAK_DROP_CHANCE = new EnumMap<>(KnifeTier.class);
    /**
     * Raw strings; FiberPlants trims each and treats a leading '#' as a block tag, otherwise a
     * block id.
     */
    public static final ModConfigSpec.ConfigValue<List<? extends String>> FIBER_PLANTS;

    // Knife off-hand cutting.
    public static final ModConfigSpec.BooleanValue KNIFE_HARVEST_ENABLED;
    public static final ModConfigSpec.IntValue KNIFE_DURABILITY_COST;
    public static final ModConfigSpec.BooleanValue SCALE_OUTPUT_BY_DURABILITY;
    public static final ModConfigSpec.ConfigValue<List<? extends String>> KNIFE_CUTTING_RULES;

    /**
     * Example: "minecraft:oak_leaves;4;valvifen:plant_fiber;1" means four oak leaves in the off
     * hand become one plant fiber, and with no fifth part minTier defaults to 0.
     */
    private static final List<String> DEFAULT_CUTTING_RULES = List.of(
            "minecraft:oak_leaves;4;valvifen:plant_fiber;1",
            "minecraft:spruce_leaves;4;valvifen:plant_fiber;1",
            "minecraft:birch_leaves;4;valvifen:plant_fiber;1",
            "minecraft:jungle_leaves;4;valvifen:plant_fiber;1",
            "minecraft:acacia_leaves;4;valvifen:plant_fiber;1",
            "minecraft:dark_oak_leaves;4;valvifen:plant_fiber;1",
            "minecraft:mangrove_leaves;4;valvifen:plant_fiber;1",
            "minecraft:cherry_leaves;4;valvifen:plant_fiber;1",
            "minecraft:azalea_leaves;4;valvifen:plant_fiber;1",
            "minecraft:flowering_azalea_leaves;4;valvifen:plant_fiber;1",
            "minecraft:vine;4;valvifen:plant_fiber;1",
            "minecraft:dead_bush;2;valvifen:plant_fiber;1"
    );

    private static final List<String> DEFAULT_FIBER_PLANTS = List.of(
            "minecraft:short_grass",
            "minecraft:tall_grass",
            "minecraft:fern",
            "minecraft:large_fern",
            "#minecraft:flowers"
    );

    static {
        // push() and pop() must stay balanced; each push nests the following keys under that
        // section name in the TOML file.
        ModConfigSpec.Builder b = new ModConfigSpec.Builder();

        b.comment("Knapping: right-click a stone block with flint in hand to get shards.").push("knapping");
        KNAPPING_ENABLED = b.comment("Enable knapping.").define("enabled", true);
        SHARDS_PER_FLINT = b.comment("Flint shards produced per knap.").defineInRange("shardsPerFlint", 2, 1, 64);
        KNAPPING_CONSUMES_FLINT = b.comment("Whether knapping consumes one flint.").define("consumesFlint", true);
        b.pop();

        b.comment("Plant fiber from breaking small plants (grass, ferns, flowers) with a knife.")
                .push("fiber_from_breaking_plants");
        BREAK_HARVEST_ENABLED = b.comment("Enable this harvesting method.").define("enabled", true);
        FIBER_PER_PLANT = b.comment("Plant fiber dropped per plant broken.").defineInRange("fiberPerPlant", 1, 1, 64);
        BREAK_DURABILITY_COST = b.comment("Durability the knife loses per plant harvested (0 = none).")
                .defineInRange("durabilityCost", 1, 0, 64);
        FIBER_PLANTS = b.comment(
                        "Blocks that drop fiber when broken with a knife. Use a block id, or a tag with '#'.",
                        "Add grasses from other mods here (e.g. \"somemod:tall_weeds\" or \"#somemod:bushes\").")
                .defineListAllowEmpty("fiberPlants", DEFAULT_FIBER_PLANTS, () -> "", v -> v instanceof String);
        b.comment("Chance (0.0-1.0) per knife tier that breaking a plant drops fiber.").push("dropChanceByTier");
        for (KnifeTier t : KnifeTier.values()) {
            // The key is the enum name lowercased with Locale.ROOT, so it does not change under
            // locales with different case rules; each default comes from the tier's own
            // defaultDropChance.
            BREAK_DROP_CHANCE.put(t, b.defineInRange(t.name().toLowerCase(Locale.ROOT), t.defaultDropChance, 0.0, 1.0));
        }
        // The first pop closes dropChanceByTier and the second closes fiber_from_breaking_plants,
        // so the next section starts at top level.
        b.pop();
        b.pop();

        b.comment("Knife off-hand cutting: hold the knife in the main hand and an input item in the off hand, then right-click.")
                .push("fiber_from_knife");
        KNIFE_HARVEST_ENABLED = b.comment("Enable off-hand cutting.").define("enabled", true);
        KNIFE_DURABILITY_COST = b.comment("Durability the knife loses per cut (0 = none).")
                .defineInRange("durabilityCost", 1, 0, 64);
        SCALE_OUTPUT_BY_DURABILITY = b.comment(
                        "If true, when the input item is damageable (armor, tools...), the output is scaled by",
                        "its remaining durability (a half-worn leather helmet gives ~half its configured leather).",
                        "A damaged input always yields at least 1. Non-damageable inputs are unaffected.")
                .define("scaleOutputByDurability", true);
        KNIFE_CUTTING_RULES = b.comment(
                        "Cutting rules. Format: inputItem;inputCount;outputItem;outputCount[;minTier]",
                        "Right-clicking with inputCount of inputItem in the off hand consumes them and yields outputCount of outputItem.",
                        "minTier (optional, default 0) is the minimum knife cutting level required:",
                        "  flint=0, gold=1, stone=1, iron=2, diamond=3, netherite=4, quantum=5.",
                        "E.g. \"minecraft:obsidian;1;minecraft:obsidian;1;4\" -> only netherite+ knives can cut it.",
                        "Add items from other mods here too.")
                .defineListAllowEmpty("cuttingRules", DEFAULT_CUTTING_RULES, () -> "", v -> v instanceof String);
        b.pop();

        SPEC = b.build();
    }

    private Config() {
    }
}
