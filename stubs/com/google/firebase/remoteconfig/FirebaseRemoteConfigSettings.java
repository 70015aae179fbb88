// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings: not the real SDK.
package com.google.firebase.remoteconfig;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

public final class FirebaseRemoteConfigSettings {
    public final boolean developerModeEnabled;
    public final long minimumFetchIntervalInSeconds;

    public FirebaseRemoteConfigSettings(Builder builder) {
        developerModeEnabled = builder.developerModeEnabled;
        minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    public static final class Builder {
        public boolean developerModeEnabled;
        /**
         * A public field with no check in this stub, unlike the SDK, whose setter throws on a
         * negative interval.
         */
        public long minimumFetchIntervalInSeconds =
                ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;
    }
}
