// Stand-in for Minecraft's Items: air and the vanilla items the mod and its config name.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class Items {
    public static final Item AIR = register("air", 0);
    public static final Item FLINT = register("flint", 0);
    public static final Item LEATHER = register("leather", 0);
    public static final Item LEATHER_HELMET = register("leather_helmet", 55);

    public static Item register(String id, int durability) {
        return BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(id), new Item(new Item.Properties().durability(durability)));
    }
}
