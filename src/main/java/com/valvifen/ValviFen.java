/*
 * Mod entry point that, when constructed, attaches the item and creative-tab registers to the mod
 * event bus, subscribes the fiber-harvest and knapping handler classes to the game event bus, and
 * registers the common config spec. It also adds the config-change listeners of KnifeCutting and
 * FiberPlants to the mod bus, so their cached parsed config is dropped whenever the config loads
 * or reloads. The single creative tab lists thirteen items in a fixed order and shows the flint
 * pickaxe as its icon.
 */
package com.valvifen;

import com.mojang.logging.LogUtils;
import com.valvifen.config.Config;
import com.valvifen.config.FiberPlants;
import com.valvifen.config.KnifeCutting;
import com.valvifen.event.FiberHarvestHandler;
import com.valvifen.event.KnappingHandler;
import com.valvifen.item.ModItems;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.slf4j.Logger;

@Mod(ValviFen.MODID)
public class ValviFen {
    public static final String MODID = "valvifen";
    public static final Logger LOGGER = LogUtils.getLogger();

    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MODID);

    /**
     * The builder and icon lambdas run only when the register fires, so ModItems entries are
     * resolved after items are registered, not at class load.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> PEDERNAL_TAB =
            CREATIVE_MODE_TABS.register("pedernal_tab", () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.valvifen"))
                    .withTabsBefore(CreativeModeTabs.TOOLS_AND_UTILITIES)
                    .icon(() -> ModItems.FLINT_PICKAXE.get().getDefaultInstance())
                    .displayItems((parameters, output) -> {
                        // Items appear in the tab in exactly this order: materials first, then
                        // flint tools, then knives from lowest to highest tier.
                        output.accept(ModItems.FLINT_SHARD.get());
                        output.accept(ModItems.PLANT_FIBER.get());
                        output.accept(ModItems.PLANT_STRING.get());
                        output.accept(ModItems.KNIFE_TEMPLATE.get());
                        output.accept(ModItems.FLINT_PICKAXE.get());
                        output.accept(ModItems.FLINT_AXE.get());
                        output.accept(ModItems.FLINT_KNIFE.get());
                        output.accept(ModItems.STONE_KNIFE.get());
                        output.accept(ModItems.IRON_KNIFE.get());
                        output.accept(ModItems.GOLD_KNIFE.get());
                        output.accept(ModItems.DIAMOND_KNIFE.get());
                        output.accept(ModItems.NETHERITE_KNIFE.get());
                        output.accept(ModItems.QUANTUM_KNIFE.get());
                    })
                    .build());

    public ValviFen(IEventBus modEventBus, ModContainer modContainer) {
        modEventBus.addListener(this::commonSetup);

        ModItems.register(modEventBus);
        // Must be attached to the mod bus, or the deferred tab entry is never created and
        // PEDERNAL_TAB.get() would fail.
        CREATIVE_MODE_TABS.register(modEventBus);

        // Registering a Class, not an instance, subscribes only its static event-listener methods.
        NeoForge.EVENT_BUS.register(FiberHarvestHandler.class);
        NeoForge.EVENT_BUS.register(KnappingHandler.class);

        // The file is written under the config folder's valvifen subdirectory instead of the
        // default mod-id file name.
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC, "valvifen/config.toml");
        // Both listeners take the base ModConfigEvent type, so they run on both initial load and
        // reload and reset their caches each time.
        modEventBus.addListener(KnifeCutting::onConfigChanged);
        modEventBus.addListener(FiberPlants::onConfigChanged);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        LOGGER.info("Pedernal Tools loaded.");
    }
}
