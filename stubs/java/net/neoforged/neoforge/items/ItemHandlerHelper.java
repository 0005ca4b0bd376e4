// Stand-in for NeoForge's ItemHandlerHelper.
package net.neoforged.neoforge.items;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public final class ItemHandlerHelper {
    /**
     * Appends; NeoForge also drops overflow.
     */
    public static void giveItemToPlayer(Player player, ItemStack stack) { player.inventory.add(stack); }
}
