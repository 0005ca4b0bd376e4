/*
 * Checks that a user's config file reaches gameplay and that rewriting it and reloading changes
 * the rules, using GameplayTest's helpers. Nothing resets the config between these tests, since
 * GameplayTest's @BeforeEach is not inherited here, and each config call replaces the whole file.
 */
package com.valvifen;

import static com.valvifen.GameplayTest.*;
import static net.minecraft.world.InteractionHand.*;
import static net.minecraft.world.InteractionResult.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ConfigTest {
    @BeforeAll
    static void loadWithTheUsersConfigFile() throws Exception {
        load("""
                [knapping]
                shardsPerFlint = 5
                [fiber_from_breaking_plants]
                fiberPerPlant = 999
                [fiber_from_breaking_plants.dropChanceByTier]
                netherite = 0.0
                [fiber_from_knife]
                durabilityCost = 3
                """);
    }

    @Test
    void fileValuesReachTheModAndAReloadAppliesChangedRules() throws Exception {
        Player player = player(stack("flint", 1), ItemStack.EMPTY);
        knap(player, MAIN_HAND, Blocks.STONE);
        // One flint gives the file's 5 shards.
        assertEquals(5, received(player, "valvifen:flint_shard"));
        // The file sets the netherite tier's chance to 0.0, so nothing drops.
        assertEquals(0, fiberFromBreaking(Blocks.SHORT_GRASS, stack("valvifen:netherite_knife", 1)));
        assertEquals(1, fiberFromBreaking(Blocks.SHORT_GRASS, stack("valvifen:quantum_knife", 1))); // 999 is out of range
        player = player(stack("valvifen:flint_knife", 1), stack("oak_leaves", 4));
        cut(player);
        // One cut wears the knife by the file's durabilityCost of 3.
        assertEquals(3, player.getMainHandItem().getDamageValue());

        // Now one flint in the off hand becomes the rule's 2 plant strings.
        config("[fiber_from_knife]\ncuttingRules = [\"minecraft:flint;1;valvifen:plant_string;2\"]\n");
        player = player(stack("valvifen:flint_knife", 1), stack("flint", 1));
        cut(player);
        assertEquals(2, received(player, "valvifen:plant_string"));
    }

    @Test
    void badCuttingRulesAndUnknownPlantsAreWarnedAboutAndSkipped() throws Exception {
        config("""
                [fiber_from_breaking_plants]
                fiberPlants = ["minecraft:no_such_plant", "minecraft:stone"]
                [fiber_from_knife]
                cuttingRules = ["minecraft:vine;4", "minecraft:vine;four;valvifen:plant_fiber;1", "minecraft:no_such_item;1;valvifen:plant_fiber;1",
                    "minecraft:vine;0;valvifen:plant_fiber;1", "minecraft:flint;1;valvifen:plant_fiber;1"]
                """);
        // Restored in finally so later output reaches the real stderr even when an assertion
        // fails.
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            assertEquals(PASS, cut(player(stack("valvifen:flint_knife", 1), stack("vine", 8))));
            assertEquals(CONSUME, cut(player(stack("valvifen:flint_knife", 1), stack("flint", 1))));
            // Stone, unlike the unknown plant, is kept as a fiber plant: under defaults it yields
            // none.
            assertEquals(1, fiberFromBreaking(Blocks.STONE, stack("valvifen:quantum_knife", 1)));
        } finally {
            System.setErr(err);
        }
        // Five warnings, one for each entry above except stone and the flint rule, which both take
        // effect; the split gives one more piece than matches, and the log is shown on failure.
        assertEquals(5, log.toString().split("\\[ValviFen] Ignoring").length - 1, log.toString());
    }
}
