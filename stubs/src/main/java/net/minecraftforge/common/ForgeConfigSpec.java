// Stand-in for Forge's ForgeConfigSpec: config values defined through a builder, readable once the loader has loaded the spec.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private boolean loaded;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = List.copyOf(values);
        this.values.forEach(v -> v.spec = this);
    }

    public List<ConfigValue<?>> getValues() {
        return values;
    }

    /** Loader step (there is no config file): every value takes its default. */
    public void loadDefaults() {
        values.forEach(ConfigValue::reset);
        loaded = true;
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();

        public Builder push(String name) {
            // The name is kept whole here, while Forge splits a dotted name into several path
            // levels.
            path.add(name);
            return this;
        }

        public Builder pop() {
            // An empty path throws IndexOutOfBoundsException here, while Forge rejects the pop
            // with IllegalArgumentException.
            path.remove(path.size() - 1);
            return this;
        }

        /** Comments go to the config file, which the stand-in does not write. */
        public Builder comment(String comment) {
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(fullPath(name), defaultValue));
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return add(new IntValue(fullPath(name), defaultValue, min, max));
        }

        /** Captures the values defined so far. */
        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(values);
        }

        private List<String> fullPath(String name) {
            List<String> full = new ArrayList<>(path);
            full.add(name);
            return full;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            return value;
        }
    }

    public static class ConfigValue<T> {
        private final List<String> path;
        private final T defaultValue;
        private T value;
        private ForgeConfigSpec spec;

        ConfigValue(List<String> path, T defaultValue) {
            this.path = path;
            this.defaultValue = defaultValue;
        }

        public List<String> getPath() {
            return path;
        }

        public T get() {
            if (spec == null || !spec.loaded) {
                throw new IllegalStateException("config value " + String.join(".", path) + " read before its config was loaded");
            }
            return value;
        }

        public void set(T newValue) {
            // An out-of-range int throws here, while Forge's set stores the value without checking
            // it against the range.
            check(newValue);
            value = newValue;
        }

        void check(T newValue) {
        }

        void reset() {
            value = defaultValue;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean defaultValue) {
            super(path, defaultValue);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        private final int min;
        private final int max;

        IntValue(List<String> path, int defaultValue, int min, int max) {
            super(path, defaultValue);
            this.min = min;
            this.max = max;
            check(defaultValue);
        }

        @Override
        void check(Integer newValue) {
            if (newValue < min || newValue > max) {
                throw new IllegalArgumentException(newValue + " outside [" + min + ", " + max + "] for " + String.join(".", getPath()));
            }
        }
    }
}
