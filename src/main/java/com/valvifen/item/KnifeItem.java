package com.valvifen.item;

import com.valvifen.config.Config;
import com.valvifen.config.KnifeCutting;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * The knife. One class, multiple tiers; the {@link KnifeTier} field carries the per-tier
 * level and drop chance.
 *
 * <p>Right-click semantics:
 * <ol>
 *   <li>Look up {@link KnifeCutting#forInput(net.minecraft.world.item.Item)} of the off-hand
 *       item. No rule: pass.</li>
 *   <li>Off-hand stack must contain at least {@code rule.inputCount()}; fewer: pass.</li>
 *   <li>This knife's tier ({@link KnifeTier#level}) must be {@code >= rule.minTier()}; too-low
 *       tier: pass.</li>
 *   <li>Otherwise: shrink input by {@code rule.inputCount()}, give output, apply durability cost,
 *       play shears sound, return {@code sidedSuccess}.</li>
 * </ol>
 */
public class KnifeItem extends Item {

    private final KnifeTier tier;

    public KnifeItem(Properties props, KnifeTier tier) {
        super(props);
        this.tier = tier;
    }

    public KnifeTier tier() { return tier; }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack knife = player.getItemInHand(hand);

        if (!Config.KNIFE_HARVEST_ENABLED.get()) return InteractionResultHolder.pass(knife);

        // Only fire on main-hand right-click so we don't process the same click twice (main + off).
        if (hand != InteractionHand.MAIN_HAND) return InteractionResultHolder.pass(knife);

        ItemStack source = player.getOffhandItem();
        KnifeCutting.Rule rule = KnifeCutting.forInput(source.getItem());
        if (rule == null || source.getCount() < rule.inputCount()) {
            return InteractionResultHolder.pass(knife);
        }
        // Compared by level, not enum order: a GOLD knife (level 1) passes the same rules as
        // STONE.
        if (this.tier.level < rule.minTier()) {
            return InteractionResultHolder.pass(knife);
        }

        if (!level.isClientSide) {
            // Must run before shrink: shrinking the last item empties the stack, and scaling would
            // then read the empty stack's durability.
            int outputCount = scaledOutput(rule, source);
            source.shrink(rule.inputCount());
            ItemHandlerHelper.giveItemToPlayer(player, new ItemStack(rule.output(), outputCount));

            int durabilityCost = Config.KNIFE_DURABILITY_COST.get();
            if (durabilityCost > 0) {
                knife.hurtAndBreak(durabilityCost, player, EquipmentSlot.MAINHAND);
            }

            // A null player sends the sound to everyone nearby, the user included.
            level.playSound(null,
                player.blockPosition(),
                SoundEvents.SHEEP_SHEAR,
                SoundSource.PLAYERS,
                1.0f, 1.0f);
        }

        // The client also returns success, so the hand swings even though only the server did the
        // work.
        return InteractionResultHolder.sidedSuccess(knife, level.isClientSide());
    }

    /**
     * Compute output count for {@code rule}, scaling by input-stack durability when
     * {@link Config#SCALE_OUTPUT_BY_DURABILITY} is on and the source stack is damageable.
     * A scaled result is never below 1.
     */
    private static int scaledOutput(KnifeCutting.Rule rule, ItemStack source) {
        int base = rule.outputCount();
        if (!Config.SCALE_OUTPUT_BY_DURABILITY.get() || !source.isDamageableItem()) return base;

        // isDamageableItem() implies max > 0, so this division is safe.
        int max = source.getMaxDamage();
        int remaining = max - source.getDamageValue();
        double fraction = (double) remaining / max;
        // Example: max 250, damage 100, base 4 gives 150/250 = 0.6, 4 * 0.6 = 2.4, rounded to 2;
        // base 1 at 10% gives 0.1, rounded to 0, raised to 1.
        return Math.max(1, (int) Math.round(base * fraction));
    }
}
