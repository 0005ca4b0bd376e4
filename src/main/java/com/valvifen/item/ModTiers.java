package com.valvifen.item;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.neoforge.common.SimpleTier;

/**
 * Tool tiers registered for the flint set.
 *
 * <p>Flint mines what wooden tools can mine and is repaired with {@link Items#FLINT}.
 */
public final class ModTiers {

    /**
     * Drives only the flint pickaxe and axe; the flint knife sets its own durability of 32. Blocks
     * tagged incorrect for wooden tools don't drop for flint either.
     */
    public static final Tier FLINT = new SimpleTier(
        BlockTags.INCORRECT_FOR_WOODEN_TOOL,
        /* uses            */ 30,
        /* speed           */ 2.0f,
        /* attackDamage    */ 0.0f,
        /* enchantmentValue*/ 5,
        /* repairIngredient*/ () -> Ingredient.of(Items.FLINT)
    );

    private ModTiers() {}
}
