package com.valvifen.item;

/**
 * Tier metadata for the knife. Each knife reads its tier to look up:
 * <ul>
 *   <li>drop chance from {@code Config.BREAK_DROP_CHANCE}</li>
 *   <li>cutting rule gate ({@code rule.minTier()}): rules above this tier's level cannot be
 *       used with the knife</li>
 * </ul>
 *
 * <p>The level values are the comparison axis in {@code minTier} thresholds; {@code FLINT}
 * starts at {@code 0} and {@code QUANTUM} is highest.
 */
public enum KnifeTier {
    FLINT(0, 0.50),

    STONE(1, 0.60),

    IRON(2, 0.70),

    /**
     * Shares level 1 with STONE, so levels are not unique and do not follow declaration order;
     * compare level, never ordinal().
     */
    GOLD(1, 0.60),

    DIAMOND(3, 0.85),

    NETHERITE(4, 1.00),

    QUANTUM(5, 1.00);

    /** Numeric tier level, used for the {@code minTier} comparison in knife rules. */
    public final int level;
    /** Default drop chance for this tier. */
    public final double defaultDropChance;

    /**
     * Levels feed only the >= minTier check; defaultDropChance is the per-tier default for the
     * break drop chance.
     */
    KnifeTier(int level, double defaultDropChance) {
        this.level = level;
        this.defaultDropChance = defaultDropChance;
    }
}
