// Stand-in for NeoForge's config spec: values kept in memory, unreadable until the spec is loaded.
package net.neoforged.neoforge.common;

import java.util.*;

public class ModConfigSpec {
    private final List<ConfigValue<?>> values = new ArrayList<>();

    /** Sets every value to its default, as a new config file would. */
    public void load() { values.forEach(ConfigValue::load); }

    public static class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();

        /**
         * Paths and comments are dropped here, so nested keys are not tracked as in NeoForge.
         */
        public Builder push(String path) { return this; }
        public Builder pop() { return this; }
        public Builder comment(String comment) { return this; }
        public ModConfigSpec build() { return spec; }

        /**
         * Bounds are ignored, unlike NeoForge, which corrects out-of-range values on load.
         */
        public ConfigValue<Integer> defineInRange(String path, int defaultValue, int min, int max) { return define(path, defaultValue); }

        public <T> ConfigValue<T> define(String path, T defaultValue) {
            ConfigValue<T> value = new ConfigValue<>(defaultValue);
            spec.values.add(value);
            return value;
        }
    }

    public static class ConfigValue<T> {
        private final T defaultValue;
        private T value;

        ConfigValue(T defaultValue) { this.defaultValue = defaultValue; }
        void load() { value = defaultValue; }
        public void set(T value) { this.value = value; }

        public T get() {
            if (value == null) {
                throw new IllegalStateException("Cannot get config value before config is loaded.");
            }
            return value;
        }
    }
}
