/*
 * Shared harness plus gameplay tests under the default config. load and config write or delete the
 * TOML file and drive ModLoader; stack, player and received build and inspect items; knap,
 * fiberFromBreaking and cut each call one ServerPlayerGameMode entry on a new level, with any
 * block placed at POS. The @BeforeAll loads with no file, and the @BeforeEach writes an empty file
 * and reloads, so every test here starts from defaults and may change rules with config.
 */
package com.valvifen;

import static net.minecraft.world.InteractionHand.*;
import static net.minecraft.world.InteractionResult.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.ModLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The gameplay jobs, and the game's part for all tests: each test class loads the mod once, in a JVM of its own. */
class GameplayTest {
    /**
     * The mod's file inside the game folder that load hands to ModLoader.
     */
    static final Path CONFIG = Path.of("target/test-game/config/valvifen/config.toml");
    /**
     * Every block helper places its block and acts at this one position in a fresh level.
     */
    private static final BlockPos POS = new BlockPos(0, 64, 0);

    static void load(String toml) throws Exception {
        // Deleting first means an empty string loads with no file at all, so the mod has to write
        // its own defaults.
        Files.deleteIfExists(CONFIG);
        if (!toml.isEmpty()) write(toml);
        ModLoader.load(Path.of("target/test-game"));
    }

    /**
     * Replaces the whole file, then reloads; the per-test config("") relies on an empty file
     * bringing back every default.
     */
    static void config(String toml) throws Exception {
        write(toml);
        ModLoader.reload();
    }

    static ItemStack stack(String id, int count) {
        // An id without a namespace parses into minecraft, so "flint" means minecraft:flint.
        return new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.tryParse(id)), count);
    }

    static Player player(ItemStack main, ItemStack off) {
        Player player = new Player();
        player.setItemInHand(MAIN_HAND, main);
        player.setItemInHand(OFF_HAND, off);
        return player;
    }

    static int received(Player player, String id) {
        // Sums the counts of every inventory stack of that item; 0 when there is none.
        return player.inventory.stream().filter(stack -> stack.is(stack(id, 1).getItem())).mapToInt(ItemStack::getCount).sum();
    }

    static InteractionResult knap(Player player, InteractionHand hand, Block block) {
        return ServerPlayerGameMode.useItemOn(player, levelWith(block), hand, POS);
    }

    static int fiberFromBreaking(Block block, ItemStack held) {
        Level level = levelWith(block);
        ServerPlayerGameMode.destroyBlock(player(held, ItemStack.EMPTY), level, POS);
        // Counts every dropped stack, not only fiber.
        return level.drops.stream().mapToInt(ItemStack::getCount).sum();
    }

    static InteractionResult cut(Player player) {
        return ServerPlayerGameMode.useItem(player, new Level(false, 42L), MAIN_HAND);
    }

    private static Level levelWith(Block block) {
        Level level = new Level(false, 42L);
        level.setBlockAndUpdate(POS, block.defaultBlockState());
        return level;
    }

    private static void write(String toml) throws Exception {
        Files.createDirectories(CONFIG.getParent());
        Files.writeString(CONFIG, toml);
    }

    @BeforeAll
    static void loadWithoutConfigFile() throws Exception {
        load("");
    }

    @BeforeEach
    void defaultConfig() throws Exception {
        config("");
    }

    @Test
    void loadingRegistersTheItemsListsThemInTheTabAndWritesTheConfig() throws Exception {
        // Registry paths in tab order, namespaces dropped.
        assertEquals(List.of("flint_shard", "plant_fiber", "plant_string", "knife_template", "flint_pickaxe", "flint_axe", "flint_knife",
                "stone_knife", "iron_knife", "gold_knife", "diamond_knife", "netherite_knife", "quantum_knife"),
                ValviFen.PEDERNAL_TAB.get().getDisplayItems().stream().map(stack -> BuiltInRegistries.ITEM.getKey(stack.getItem()).path()).toList());
        assertEquals("Pedernal Tools", ValviFen.PEDERNAL_TAB.get().getDisplayName().getString());
        // This runs after the per-test empty file and reload, so it passes only if reloading
        // writes the default values back.
        assertTrue(Files.readString(CONFIG).contains("shardsPerFlint = 2"));
    }

    @Test
    void knappingFlintOnStoneGivesShards() {
        Player player = player(stack("flint", 3), ItemStack.EMPTY);
        assertEquals(CONSUME, knap(player, MAIN_HAND, Blocks.STONE));
        // One of the three flints is used up and gives the default two shards.
        assertEquals(2, player.getMainHandItem().getCount());
        assertEquals(2, received(player, "valvifen:flint_shard"));
    }

    @Test
    void knappingPassesOnAnotherBlockOrFromTheOffHand() {
        Player player = player(stack("flint", 3), stack("flint", 3));
        assertEquals(PASS, knap(player, MAIN_HAND, Blocks.SHORT_GRASS));
        assertEquals(PASS, knap(player, OFF_HAND, Blocks.STONE));
        // Neither case takes flint or gives anything.
        assertTrue(player.inventory.isEmpty());
    }

    @Test
    void breakingPlantsWithAKnifeDropsFiberAndWearsTheKnife() {
        ItemStack knife = stack("valvifen:netherite_knife", 1);
        assertEquals(1, fiberFromBreaking(Blocks.SHORT_GRASS, knife));
        assertEquals(1, fiberFromBreaking(Blocks.POPPY, knife)); // through #minecraft:flowers
        // The same knife stack took both breaks, one damage each.
        assertEquals(2, knife.getDamageValue());
    }

    @Test
    void noFiberWithoutAKnifeFromAnotherBlockOrWhenTheTiersChanceMisses() throws Exception {
        ItemStack knife = stack("valvifen:flint_knife", 1);
        assertEquals(0, fiberFromBreaking(Blocks.SHORT_GRASS, stack("flint", 1)));
        assertEquals(0, fiberFromBreaking(Blocks.STONE, knife));
        config("[fiber_from_breaking_plants.dropChanceByTier]\nflint = 0.0\n");
        assertEquals(0, fiberFromBreaking(Blocks.SHORT_GRASS, knife));
        // Neither the stone break nor the missed roll wore the knife.
        assertEquals(0, knife.getDamageValue());
    }

    @Test
    void knifeCutsOffHandLeavesIntoFiber() {
        Player player = player(stack("valvifen:flint_knife", 1), stack("oak_leaves", 8));
        assertEquals(CONSUME, cut(player));
        // The default rule takes 4 of the 8 leaves for one fiber and one point of knife wear.
        assertEquals(4, player.getOffhandItem().getCount());
        assertEquals(1, received(player, "valvifen:plant_fiber"));
        assertEquals(1, player.getMainHandItem().getDamageValue());
    }

    @Test
    void cuttingPassesWithoutARuleWithTooFewInputsOrBelowTheRulesTier() throws Exception {
        Player player = player(stack("valvifen:diamond_knife", 1), stack("leather", 8));
        assertEquals(PASS, cut(player));
        player.setItemInHand(OFF_HAND, stack("oak_leaves", 3));
        // Three leaves are one short of that rule's four.
        assertEquals(PASS, cut(player));

        // The fifth field acts as a tier the knife must reach: the diamond knife still held falls
        // short, the netherite knife meets it and gets the rule's 3 shards.
        config("[fiber_from_knife]\ncuttingRules = [\"minecraft:flint;1;valvifen:flint_shard;3;4\"]\n");
        player.setItemInHand(OFF_HAND, stack("flint", 1));
        assertEquals(PASS, cut(player));
        player.setItemInHand(MAIN_HAND, stack("valvifen:netherite_knife", 1));
        assertEquals(CONSUME, cut(player));
        assertEquals(3, received(player, "valvifen:flint_shard"));
    }

    @Test
    void wornInputScalesTheOutputNeverBelowOne() throws Exception {
        config("[fiber_from_knife]\ncuttingRules = [\"minecraft:leather_helmet;1;minecraft:leather;5\"]\n");
        // The helmet has 55 durability: damage 22 leaves 33, and 5 × 33 / 55 = 3 leather.
        assertEquals(3, leatherFromHelmetWithDamage(22));
        // Damage 54 leaves 1, and 5 × 1 / 55 is under one, so the floor of one applies.
        assertEquals(1, leatherFromHelmetWithDamage(54));
    }

    /**
     * Gives an iron knife a helmet worn by the given damage and returns the leather the cut
     * yields.
     */
    private static int leatherFromHelmetWithDamage(int damage) {
        ItemStack helmet = stack("leather_helmet", 1);
        helmet.setDamageValue(damage);
        Player player = player(stack("valvifen:iron_knife", 1), helmet);
        cut(player);
        return received(player, "leather");
    }
}
