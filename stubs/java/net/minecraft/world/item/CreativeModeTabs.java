// Stand-in for Minecraft's CreativeModeTabs.
package net.minecraft.world.item;

import net.minecraft.resources.*;

public final class CreativeModeTabs {
    /**
     * This key names no registry.
     */
    public static final ResourceKey<CreativeModeTab> TOOLS_AND_UTILITIES = new ResourceKey<>(ResourceLocation.withDefaultNamespace("tools_and_utilities"));
}
