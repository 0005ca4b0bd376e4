// Stand-in for Minecraft's BlockState: a block, and its tags from data/<ns>/tags/block/.
package net.minecraft.world.level.block.state;

import com.google.gson.*;

import java.io.*;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class BlockState {
    private final Block block;

    public BlockState(Block block) { this.block = block; }

    public Block getBlock() { return block; }

    public boolean is(TagKey<Block> tag) { return inTag(tag.location()); }

    /**
     * Reads a tag file from the classpath on each call, so a tag with no file here is empty,
     * unlike Minecraft's loaded tags.
     */
    private boolean inTag(ResourceLocation tag) {
        try (InputStream in = BlockState.class.getClassLoader().getResourceAsStream("data/" + tag.namespace() + "/tags/block/" + tag.path() + ".json")) {
            if (in == null) return false;
            for (JsonElement entry : JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject().getAsJsonArray("values")) {
                String id = entry.getAsString();
                if (id.startsWith("#") ? inTag(ResourceLocation.tryParse(id.substring(1))) : ResourceLocation.tryParse(id).equals(BuiltInRegistries.BLOCK.getKey(block))) return true;
            }
            return false;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
