// Stand-in for Minecraft's Blocks: the vanilla blocks the mod names, each with its item.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;

public final class Blocks {
    public static final Block AIR = BuiltInRegistries.BLOCK.register(ResourceLocation.withDefaultNamespace("air"), new Block());
    public static final Block STONE = register("stone");
    public static final Block SHORT_GRASS = register("short_grass");
    public static final Block POPPY = register("poppy");

    static {
        // These get no field, unlike Minecraft's Blocks.
        for (String id : "cobblestone tall_grass fern large_fern dandelion vine dead_bush".split(" ")) {
            register(id);
        }
        for (String wood : "oak spruce birch jungle acacia dark_oak mangrove cherry azalea flowering_azalea".split(" ")) {
            register(wood + "_leaves");
        }
    }

    private static Block register(String id) {
        // A plain Item, where Minecraft's is a BlockItem.
        Items.register(id, 0);
        return BuiltInRegistries.BLOCK.register(ResourceLocation.withDefaultNamespace(id), new Block());
    }
}
