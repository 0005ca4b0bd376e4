// Stand-in for NeoForge's mod loader (FML): finds, constructs, registers and configures the mod.
package net.neoforged.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.google.gson.Gson;

import java.io.*;
import java.lang.reflect.Constructor;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ModLoader {
    private static ModContainer mod;
    private static Path configDir;

    // Loads the mod that META-INF/neoforge.mods.toml names; configs go under <gameDir>/config.
    public static void load(Path gameDir) throws Exception {
        ClassLoader loader = ModLoader.class.getClassLoader();
        URL modsToml = loader.getResource("META-INF/neoforge.mods.toml");
        String modId = TomlFormat.instance().createParser().parse(modsToml).<List<Config>>get("mods").get(0).get("modId");
        mod = new ModContainer(BusBuilder.builder().build());
        configDir = gameDir.resolve("config");
        Blocks.AIR.defaultBlockState(); // the game's bootstrap: vanilla blocks and items come first

        Path root = Path.of(modsToml.toURI()).getParent().getParent();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.map(root::relativize).filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                Class<?> type = Class.forName(file.toString().replace(".class", "").replace(file.getFileSystem().getSeparator(), "."), false, loader);
                Mod annotation = type.getAnnotation(Mod.class);
                // Only classes whose @Mod names the first mod in mods.toml and allows the client
                // are built, each through its first public constructor.
                if (annotation == null || !annotation.value().equals(modId) || !List.of(annotation.dist()).contains(Dist.CLIENT)) continue;
                Constructor<?> constructor = type.getConstructors()[0];
                constructor.newInstance(Stream.of(constructor.getParameterTypes())
                        .map(parameter -> parameter == IEventBus.class ? mod.eventBus : parameter == Dist.class ? Dist.CLIENT : mod).toArray());
            }
        }

        // RegisterEvent fires for these three registries only, while NeoForge fires it for every
        // registry.
        mod.eventBus.post(new RegisterEvent(BuiltInRegistries.BLOCK));
        mod.eventBus.post(new RegisterEvent(BuiltInRegistries.ITEM));
        mod.eventBus.post(new RegisterEvent(BuiltInRegistries.CREATIVE_MODE_TAB));
        // Only the en_us language file is read, and it must exist, or the reader throws.
        try (Reader lang = new InputStreamReader(loader.getResourceAsStream("assets/" + modId + "/lang/en_us.json"))) {
            Component.LANGUAGE.putAll(new Gson().<Map<String, String>>fromJson(lang, Map.class));
        }
        readConfigs(new ModConfigEvent.Loading());
        mod.eventBus.post(new FMLCommonSetupEvent());
    }

    // What NeoForge's file watcher does when a config file changes.
    public static void reload() throws Exception {
        readConfigs(new ModConfigEvent.Reloading());
    }

    private static void readConfigs(Event event) throws Exception {
        for (ModConfig config : mod.configs) {
            config.spec().load(configDir.resolve(config.fileName()));
        }
        mod.eventBus.post(event);
    }
}
