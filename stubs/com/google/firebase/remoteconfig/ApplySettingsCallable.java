// Stand-in for Firebase Remote Config's settings step: not the real SDK; stores the settings in
// the fetch handler's metadata, where the fetch reads them.
package com.google.firebase.remoteconfig;

import com.google.firebase.remoteconfig.internal.ConfigMetadata;

import java.util.concurrent.Callable;

public final class ApplySettingsCallable implements Callable<Void> {
    private final FirebaseRemoteConfig config;
    private final FirebaseRemoteConfigSettings settings;

    public ApplySettingsCallable(FirebaseRemoteConfig config, FirebaseRemoteConfigSettings settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.fetchHandler.metadata.prefs.edit()
                .putBoolean(ConfigMetadata.DEVELOPER_MODE_KEY, settings.developerModeEnabled)
                .putLong(ConfigMetadata.MINIMUM_FETCH_INTERVAL_KEY, settings.minimumFetchIntervalInSeconds)
                .commit();
        return null;
    }
}
