// Stand-in for NeoForge's ModContainer: a loaded mod's bus and configs.
package net.neoforged.fml;

import java.util.*;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
    final IEventBus eventBus;
    final List<ModConfig> configs = new ArrayList<>();

    ModContainer(IEventBus eventBus) { this.eventBus = eventBus; }

    /**
     * Only lists it, unlike NeoForge's config tracking.
     */
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec, String fileName) { configs.add(new ModConfig(type, spec, fileName)); }
}
