// Stand-in for NeoForge's PlayerInteractEvent: only the right-click on a block.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.*;

public class PlayerInteractEvent extends Event {
    private final Player player;
    private final Level level;
    private final InteractionHand hand;
    private final BlockPos pos;

    PlayerInteractEvent(Player player, Level level, InteractionHand hand, BlockPos pos) {
        this.player = player;
        this.level = level;
        this.hand = hand;
        this.pos = pos;
    }

    public Player getEntity() { return player; }

    public Level getLevel() { return level; }

    public InteractionHand getHand() { return hand; }

    public BlockPos getPos() { return pos; }

    public ItemStack getItemStack() { return player.getItemInHand(hand); }

    /**
     * Carries no face, hit vector or use-block and use-item settings, unlike NeoForge's
     * RightClickBlock; canceling only sets the result.
     */
    public static class RightClickBlock extends PlayerInteractEvent implements ICancellableEvent {
        private InteractionResult cancellationResult = InteractionResult.PASS;

        public RightClickBlock(Player player, Level level, InteractionHand hand, BlockPos pos) { super(player, level, hand, pos); }

        public InteractionResult getCancellationResult() { return cancellationResult; }

        public void setCancellationResult(InteractionResult result) { cancellationResult = result; }
    }
}
