// Stand-in for NeoForge's ModConfigSpec: night-config checks, corrects, reads and writes the TOML file.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.*;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;

public class ModConfigSpec {
    static {
        Config.setInsertionOrderPreserved(true);
    }

    private final ConfigSpec spec = new ConfigSpec();
    private final Map<List<String>, String> comments = new HashMap<>();
    private CommentedConfig config;

    // Sets each absent or invalid value to its default; writes the file back if that changed it.
    public void load(Path file) throws IOException {
        CommentedConfig read = TomlFormat.instance().createParser().parse(file, FileNotFoundAction.READ_NOTHING);
        if (spec.correct(read) > 0) {
            comments.forEach(read::setComment);
            Files.createDirectories(file.getParent());
            TomlFormat.instance().createWriter().write(read, file, WritingMode.REPLACE);
        }
        config = read;
    }

    public static class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();
        private final List<String> path = new ArrayList<>();
        private String comment;

        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        public Builder push(String name) {
            definePath(name, new ConfigValue<>(), key -> { });
            path.add(name);
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return definePath(name, new BooleanValue(), key -> spec.spec.define(key, defaultValue));
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return definePath(name, new IntValue(), key -> spec.spec.defineInRange(key, defaultValue, min, max));
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return definePath(name, new DoubleValue(), key -> spec.spec.defineInRange(key, defaultValue, min, max));
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String name, List<? extends T> defaultValue, Supplier<T> newElement,
                Predicate<Object> elementValidator) {
            // The newElement supplier is ignored here; NeoForge uses it when a list entry is added
            // from the config screen.
            return definePath(name, new ConfigValue<>(), key -> spec.spec.defineList(key, defaultValue, elementValidator));
        }

        public ModConfigSpec build() { return spec; }

        private <V extends ConfigValue<?>> V definePath(String name, V value, Consumer<List<String>> definition) {
            value.spec = spec;
            value.path = new ArrayList<>(path);
            value.path.add(name);
            definition.accept(value.path);
            if (comment != null) spec.comments.put(value.path, comment);
            comment = null;
            return value;
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        ModConfigSpec spec;
        List<String> path;

        /**
         * Before load this fails with a NullPointerException, where NeoForge throws an
         * IllegalStateException saying the config is not loaded yet.
         */
        @Override
        public T get() { return spec.config.get(path); }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
    }

    public static class IntValue extends ConfigValue<Integer> {
    }

    public static class DoubleValue extends ConfigValue<Double> {
    }
}
