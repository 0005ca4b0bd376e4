/*
 * Declares the mod's items under the "valvifen" namespace through one deferred register, so each
 * item is built by its supplier when the item registry is filled, not at class load. Handlers read
 * these holders through get(): knapping gives FLINT_SHARD, fiber harvesting drops PLANT_FIBER, and
 * knife clicks and breaks are recognised by their KnifeItem and its KnifeTier. No holder resolves
 * until register attaches the register to the mod event bus.
 */
package com.valvifen.item;

import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.PickaxeItem;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModItems {

    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("valvifen");

    /**
     * Both flint tools take ModTiers.FLINT for mining level and uses; the attribute arguments add
     * no attack damage beyond the tier and set attack speed to -2.8 here and to a slower -3.2 for
     * the axe.
     */
    public static final DeferredItem<PickaxeItem> FLINT_PICKAXE = ITEMS.register("flint_pickaxe",
        () -> new PickaxeItem(ModTiers.FLINT,
            new Item.Properties().attributes(PickaxeItem.createAttributes(ModTiers.FLINT, 0.0f, -2.8f))));

    public static final DeferredItem<AxeItem> FLINT_AXE = ITEMS.register("flint_axe",
        () -> new AxeItem(ModTiers.FLINT,
            new Item.Properties().attributes(AxeItem.createAttributes(ModTiers.FLINT, 0.0f, -3.2f))));

    public static final DeferredItem<Item> FLINT_SHARD = ITEMS.registerSimpleItem("flint_shard");

    public static final DeferredItem<Item> PLANT_FIBER = ITEMS.registerSimpleItem("plant_fiber");

    public static final DeferredItem<Item> PLANT_STRING = ITEMS.registerSimpleItem("plant_string");

    public static final DeferredItem<Item> KNIFE_TEMPLATE = ITEMS.registerSimpleItem("knife_template");

    // --- Knives (one class, one tier each) ---
    // Stone/iron/gold/diamond/netherite durabilities equal the vanilla tool tier uses;
    // the quantum knife has no durability.
    public static final DeferredItem<KnifeItem> FLINT_KNIFE     = ITEMS.register("flint_knife",     () -> new KnifeItem(new Item.Properties().durability(32),   KnifeTier.FLINT));
    public static final DeferredItem<KnifeItem> STONE_KNIFE     = ITEMS.register("stone_knife",     () -> new KnifeItem(new Item.Properties().durability(131),  KnifeTier.STONE));
    public static final DeferredItem<KnifeItem> IRON_KNIFE      = ITEMS.register("iron_knife",      () -> new KnifeItem(new Item.Properties().durability(250),  KnifeTier.IRON));
    public static final DeferredItem<KnifeItem> GOLD_KNIFE      = ITEMS.register("gold_knife",      () -> new KnifeItem(new Item.Properties().durability(32),   KnifeTier.GOLD));
    public static final DeferredItem<KnifeItem> DIAMOND_KNIFE   = ITEMS.register("diamond_knife",   () -> new KnifeItem(new Item.Properties().durability(1561), KnifeTier.DIAMOND));
    public static final DeferredItem<KnifeItem> NETHERITE_KNIFE = ITEMS.register("netherite_knife", () -> new KnifeItem(new Item.Properties().durability(2031).fireResistant(), KnifeTier.NETHERITE));
    /**
     * With no durability value the stack is not damageable, so the cutting cost and the
     * fiber-break cost never wear it down.
     */
    public static final DeferredItem<KnifeItem> QUANTUM_KNIFE   = ITEMS.register("quantum_knife",   () -> new KnifeItem(new Item.Properties().fireResistant(), KnifeTier.QUANTUM));

    /**
     * Must run once during mod construction; calling get() on any holder before the registry event
     * fires fails.
     */
    public static void register(IEventBus modEventBus) {
        ITEMS.register(modEventBus);
    }

    private ModItems() {}
}
