// Stand-in for Firebase Remote Config's FirebaseRemoteConfig: not the real SDK; the parts
// RemoteConfigManager drives, working in memory (no server is reached; see ConfigFetchHandler).
package com.google.firebase.remoteconfig;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.google.firebase.remoteconfig.internal.ConfigCache;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadata;

import java.util.concurrent.Executor;

public final class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    public final Context context;
    /** Runs each step on the calling thread; steps given no executor answer on the main looper. */
    public final Executor executor = Runnable::run;
    public final ConfigCache defaultsCache = new ConfigCache();
    public final ConfigCache fetchedCache = new ConfigCache();
    public final ConfigCache activatedCache = new ConfigCache();
    public final ConfigFetchHandler fetchHandler;
    public final ConfigGetParameterHandler getHandler;

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
        fetchHandler = new ConfigFetchHandler(new ConfigMetadata(
                context.getSharedPreferences("remote_config_metadata", Context.MODE_PRIVATE)),
                fetchedCache, executor);
        getHandler = new ConfigGetParameterHandler(activatedCache, defaultsCache);
    }

    /** One instance per application (Utils.getApp(), set by MyApplication's Utils.init). */
    public static synchronized FirebaseRemoteConfig getInstance() {
        Context app = Utils.getApp();
        // A different Utils.getApp() object makes a new instance with empty caches. The real
        // getInstance() keeps one instance for the default FirebaseApp.
        if (instance == null || instance.context != app) instance = new FirebaseRemoteConfig(app);
        return instance;
    }
}
