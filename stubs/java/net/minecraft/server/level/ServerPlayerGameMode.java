// Stand-in for Minecraft's ServerPlayerGameMode: the game's part of right-clicks and breaks.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.BlockEvent;

public final class ServerPlayerGameMode {
    /**
     * Unless a listener cancels, this gives PASS without calling the block's or item's use
     * methods, which Minecraft's useItemOn goes on to call.
     */
    public static InteractionResult useItemOn(Player player, Level level, InteractionHand hand, BlockPos pos) {
        PlayerInteractEvent.RightClickBlock event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, level, hand, pos));
        return event.isCanceled() ? event.getCancellationResult() : InteractionResult.PASS;
    }

    public static InteractionResult useItem(Player player, Level level, InteractionHand hand) {
        return player.getItemInHand(hand).getItem().use(level, player, hand).result();
    }

    public static boolean destroyBlock(Player player, Level level, BlockPos pos) {
        if (NeoForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, level.getBlockState(pos), player)).isCanceled()) return false;
        return level.setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
    }
}
