// Stand-in for NeoForge's ModConfig: a registered config and its file under config/.
package net.neoforged.fml.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public record ModConfig(Type type, ModConfigSpec spec, String fileName) {
    public enum Type { COMMON }
}
