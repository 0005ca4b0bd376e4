/*
 * Turns the cuttingRules config strings into a map from input item to cutting rule, built lazily
 * on the first lookup and cleared by onConfigChanged so the next lookup rebuilds it. Malformed
 * entries, unknown items and non-positive counts are logged and skipped rather than failing the
 * load.
 */
package com.valvifen.config;

import com.mojang.logging.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.neoforged.fml.event.config.ModConfigEvent;

import org.slf4j.Logger;

/**
 * Parses and caches the knife cutting rules config: input item -> (inputCount,
 * output, outputCount, minTier).
 */
public final class KnifeCutting {
    private static final Logger LOGGER = LogUtils.getLogger();

    public record Rule(int inputCount, Item output, int outputCount, int minTier) {
    }

    private static volatile Map<Item, Rule> rules;

    /**
     * Returns null when the item has no rule; the first call after a reset builds the map and
     * publishes it to the volatile field.
     */
    public static Rule forInput(Item input) {
        Map<Item, Rule> map = rules;
        if (map == null) {
            map = build();
            rules = map;
        }
        return map.get(input);
    }

    public static void onConfigChanged(ModConfigEvent event) {
        rules = null;
    }

    /**
     * Synchronized with a recheck, so callers that race on an empty cache get the map already
     * stored instead of building again.
     */
    private static synchronized Map<Item, Rule> build() {
        if (rules != null) {
            return rules;
        }
        Map<Item, Rule> map = new HashMap<>();
        for (String entry : Config.KNIFE_CUTTING_RULES.get()) {
            parse(entry, map);
        }
        return map;
    }

    private static void parse(String entry, Map<Item, Rule> map) {
        // String.split drops trailing empty parts, so "a;1;b;1;" yields four parts and passes as a
        // four-part rule.
        String[] parts = entry.split(";");
        if (parts.length != 4 && parts.length != 5) {
            LOGGER.warn("[ValviFen] Ignoring malformed knife cutting rule (need 4 or 5 ';'-separated parts): {}", entry);
            return;
        }
        try {
            Item input = resolve(parts[0].trim());
            int inputCount = Integer.parseInt(parts[1].trim());
            Item output = resolve(parts[2].trim());
            int outputCount = Integer.parseInt(parts[3].trim());
            // A fifth part is the minimum knife tier; without it any knife can cut, since 0 is the
            // lowest.
            int minTier = parts.length == 5 ? Integer.parseInt(parts[4].trim()) : 0;

            if (input == null || output == null) {
                LOGGER.warn("[ValviFen] Ignoring knife cutting rule with unknown item: {}", entry);
                return;
            }
            if (inputCount < 1 || outputCount < 1) {
                LOGGER.warn("[ValviFen] Ignoring knife cutting rule with non-positive count: {}", entry);
                return;
            }
            // A later rule for the same input replaces an earlier one, and a negative minTier is
            // raised to 0.
            map.put(input, new Rule(inputCount, output, outputCount, Math.max(0, minTier)));
        } catch (NumberFormatException e) {
            LOGGER.warn("[ValviFen] Ignoring knife cutting rule with bad number: {}", entry);
        }
    }

    private static Item resolve(String id) {
        ResourceLocation rl = ResourceLocation.tryParse(id);
        if (rl == null) {
            return null;
        }
        Item item = BuiltInRegistries.ITEM.get(rl);
        // The item registry returns air for an unknown id, so air is mapped to null and the rule
        // is rejected as having an unknown item.
        return item == Items.AIR ? null : item;
    }

    private KnifeCutting() {
    }
}
