/*
 * Decides whether a block state counts as a fiber plant, by exact block or by block tag, using
 * sets built from the fiberPlants config list. matches builds the sets on first use, and
 * onConfigChanged clears them so the next call rebuilds from the new config.
 */
package com.valvifen.config;

import com.mojang.logging.LogUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.fml.event.config.ModConfigEvent;

import org.slf4j.Logger;

/**
 * Resolves the fiberPlants config (block ids + #tags) into an effective block/tag
 * set, cached and rebuilt lazily after a config reload.
 */
public final class FiberPlants {
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Both fields are null until the first matches call and after every config change; volatile
     * lets a reset or rebuild on one thread be seen by others.
     */
    private static volatile Set<Block> blocks;
    private static volatile List<TagKey<Block>> tags;

    /**
     * Checks the exact-block set first with a constant-time lookup, then each tag in list order,
     * returning on the first hit.
     */
    public static boolean matches(BlockState state) {
        ensureBuilt();
        if (blocks.contains(state.getBlock())) {
            return true;
        }
        for (TagKey<Block> tag : tags) {
            if (state.is(tag)) {
                return true;
            }
        }
        return false;
    }

    public static void onConfigChanged(ModConfigEvent event) {
        blocks = null;
        tags = null;
    }

    /**
     * Synchronized with a recheck of blocks, so concurrent first calls build the sets only once.
     */
    private static synchronized void ensureBuilt() {
        if (blocks != null) {
            return;
        }
        Set<Block> blockSet = new HashSet<>();
        List<TagKey<Block>> tagList = new ArrayList<>();

        for (String entry : Config.FIBER_PLANTS.get()) {
            parse(entry.trim(), blockSet, tagList);
        }

        // tags is assigned before blocks because blocks being non-null is what marks the cache as
        // ready.
        tags = tagList;
        blocks = blockSet;
    }

    private static void parse(String entry, Set<Block> blockSet, List<TagKey<Block>> tagList) {
        if (entry.isEmpty()) {
            return;
        }
        // Tags are only parsed, not checked for existence, so a tag that no datapack defines is
        // kept and simply matches no block.
        if (entry.startsWith("#")) {
            ResourceLocation rl = ResourceLocation.tryParse(entry.substring(1));
            if (rl == null) {
                LOGGER.warn("[ValviFen] Ignoring invalid fiber plant tag: {}", entry);
                return;
            }
            tagList.add(TagKey.create(Registries.BLOCK, rl));
            return;
        }
        ResourceLocation rl = ResourceLocation.tryParse(entry);
        // Block ids must already be in the block registry; unknown ids are logged and skipped
        // instead of adding a placeholder block.
        if (rl == null || !BuiltInRegistries.BLOCK.containsKey(rl)) {
            LOGGER.warn("[ValviFen] Ignoring unknown fiber plant block: {}", entry);
            return;
        }
        blockSet.add(BuiltInRegistries.BLOCK.get(rl));
    }

    private FiberPlants() {
    }
}
