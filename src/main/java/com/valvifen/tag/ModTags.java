package com.valvifen.tag;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

/**
 * Data tags owned by this mod.
 */
public final class ModTags {

    /** Block tags. */
    public static final class Blocks {
        /** Blocks that are valid targets for flint knapping. */
        public static final TagKey<Block> KNAPPING_BLOCKS = tag("knapping_blocks");

        /**
         * Builds valvifen:<name>; the tag's data file has to use the same namespace and name, or
         * the tag stays empty.
         */
        private static TagKey<Block> tag(String name) {
            return TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("valvifen", name));
        }
        private Blocks() {}
    }

    private ModTags() {}
}
