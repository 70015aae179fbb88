// Stand-in for Firebase Remote Config's config container: not the real SDK; a fixed copy of
// key/value configs.
package com.google.firebase.remoteconfig.internal;

import java.util.HashMap;
import java.util.Map;

public final class ConfigContainer {
    final Map<String, String> configs;

    private ConfigContainer(Map<String, String> configs) { this.configs = configs; }

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        private final Map<String, String> configs = new HashMap<>();

        public Builder replaceConfigsWith(Map<String, String> configs) {
            this.configs.clear();
            this.configs.putAll(configs);
            return this;
        }

        public ConfigContainer build() { return new ConfigContainer(new HashMap<>(configs)); }
    }
}
