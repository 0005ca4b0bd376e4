package com.valvifen.event;

import com.valvifen.config.Config;
import com.valvifen.config.FiberPlants;
import com.valvifen.item.KnifeItem;
import com.valvifen.item.ModItems;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.level.BlockEvent;

/**
 * Extra plant fiber drops from fiber plants broken by a knife-equipped player.
 *
 * <p>When a plant accepted by {@link FiberPlants} is destroyed by a player holding a knife in
 * their main hand, the knife's per-tier {@link Config#BREAK_DROP_CHANCE drop chance} is rolled
 * and, on success, plant fiber is dropped at the broken block.
 *
 * <p>Other breaks are untouched.
 */
public final class FiberHarvestHandler {

    /**
     * Runs on every block break, so the cheapest checks (config, player, held item) come before
     * the block-state lookup.
     */
    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        if (!Config.BREAK_HARVEST_ENABLED.get()) return;

        Player player = event.getPlayer();
        if (player == null) return;

        ItemStack knife = player.getMainHandItem();
        if (!(knife.getItem() instanceof KnifeItem knifeItem)) return;

        // The event's level may be a non-Level accessor; such breaks are skipped, as is the
        // client, so drops and durability happen once, on the server.
        if (!(event.getLevel() instanceof Level level)) return;
        if (level.isClientSide()) return;

        BlockState state = event.getState();
        if (!FiberPlants.matches(state)) return;

        double chance = Config.BREAK_DROP_CHANCE.get(knifeItem.tier()).get();
        // nextDouble() is in [0, 1), so a chance of 1.00 always drops and 0 never does; at 0.70
        // about seven breaks in ten drop.
        if (level.getRandom().nextDouble() >= chance) return;

        // Drop the fiber items as a world entity at the broken position.
        ItemStack fiber = new ItemStack(ModItems.PLANT_FIBER.get(), Config.FIBER_PER_PLANT.get());
        Block.popResource(level, event.getPos(), fiber);

        int cost = Config.BREAK_DURABILITY_COST.get();
        // A cost of zero or less leaves the knife undamaged.
        if (cost > 0) knife.hurtAndBreak(cost, player, EquipmentSlot.MAINHAND);
    }

    private FiberHarvestHandler() {}
}
