// Stand-in for Firebase Remote Config's fetch handler: not the real SDK; the "server" is the
// in-memory map serverValues (empty unless a test puts values there), copied into the fetched
// cache by fetch().
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class ConfigFetchHandler {
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 12 * 60 * 60;
    public static final Map<String, String> serverValues = new HashMap<>();

    public final ConfigMetadata metadata;
    public final ConfigCache fetchedCache;
    public final Executor executor;
    private long lastFetchMillis;

    public ConfigFetchHandler(ConfigMetadata metadata, ConfigCache fetchedCache, Executor executor) {
        this.metadata = metadata;
        this.fetchedCache = fetchedCache;
        this.executor = executor;
    }

    /**
     * Keeps the cached fetch while it is younger than the interval, else copies the server's
     * values into the fetched cache.
     */
    public static Task<ConfigContainer> fetch(ConfigFetchHandler handler, long minimumIntervalSeconds,
                                              Task<ConfigContainer> cached) {
        long now = System.currentTimeMillis();
        if (cached.isSuccessful() && cached.getResult() != null
                && now - handler.lastFetchMillis < minimumIntervalSeconds * 1000) {
            return cached;
        }
        // The fetch time lives only in this object, so a new FirebaseRemoteConfig fetches again at
        // once. The real handler keeps its last fetch time in the metadata preferences.
        handler.lastFetchMillis = now;
        return handler.fetchedCache.put(
                ConfigContainer.newBuilder().replaceConfigsWith(serverValues).build());
    }
}
