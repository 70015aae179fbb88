// Stand-in for Firebase Remote Config's metadata store: not the real SDK; the preferences that
// keep the settings.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

public final class ConfigMetadata {
    public static final String MINIMUM_FETCH_INTERVAL_KEY = "minimum_fetch_interval_in_seconds";
    public static final String DEVELOPER_MODE_KEY = "is_developer_mode_enabled";

    public final SharedPreferences prefs;

    public ConfigMetadata(SharedPreferences prefs) { this.prefs = prefs; }
}
