// Stand-in for Firebase Remote Config's parameter getter: not the real SDK; reads a key from the
// activated or the defaults cache.
package com.google.firebase.remoteconfig.internal;

public final class ConfigGetParameterHandler {
    public final ConfigCache activatedCache;
    public final ConfigCache defaultsCache;

    public ConfigGetParameterHandler(ConfigCache activatedCache, ConfigCache defaultsCache) {
        this.activatedCache = activatedCache;
        this.defaultsCache = defaultsCache;
    }

    /** The value under key, or null when the cache holds no configs or not that key. */
    public static String getStringFromCache(ConfigCache cache, String key) {
        ConfigContainer container = cache.get().getResult();
        return container == null ? null : container.configs.get(key);
    }
}
