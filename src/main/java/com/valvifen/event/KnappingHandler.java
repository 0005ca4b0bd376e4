package com.valvifen.event;

import com.valvifen.config.Config;
import com.valvifen.item.ModItems;
import com.valvifen.tag.ModTags;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Right-click flint on {@link ModTags.Blocks#KNAPPING_BLOCKS} to knap it into flint shards.
 *
 * <p>Whether the source flint is used up is configurable via
 * {@link Config#KNAPPING_CONSUMES_FLINT}. Cancels the event so the block itself doesn't get used.
 */
public final class KnappingHandler {

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        if (!Config.KNAPPING_ENABLED.get()) return;
        // Tag membership is data-driven, so which blocks work can change without code changes.
        if (event.getHand() != InteractionHand.MAIN_HAND) return; // no double-fires on offhand swing

        ItemStack held = event.getItemStack();
        if (!held.is(Items.FLINT)) return;

        Level level = event.getLevel();
        if (!level.getBlockState(event.getPos()).is(ModTags.Blocks.KNAPPING_BLOCKS)) return;

        Player player = event.getEntity();
        // Only the server changes the stack and gives shards; the client just cancels and reports
        // success so both sides agree the click was consumed.
        if (!level.isClientSide) {
            // With this off the flint is never used up, and every click yields fresh shards.
            if (Config.KNAPPING_CONSUMES_FLINT.get()) held.shrink(1);

            ItemStack shards = new ItemStack(ModItems.FLINT_SHARD.get(), Config.SHARDS_PER_FLINT.get());
            // Shards that don't fit in the inventory are dropped near the player.
            ItemHandlerHelper.giveItemToPlayer(player, shards);

            level.playSound(null, event.getPos(), SoundEvents.STONE_HIT, SoundSource.BLOCKS, 0.8f, 1.2f);
        }
        // Cancelling on both sides stops the clicked block's own interaction from also running.
        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.sidedSuccess(level.isClientSide));
    }

    private KnappingHandler() {}
}
