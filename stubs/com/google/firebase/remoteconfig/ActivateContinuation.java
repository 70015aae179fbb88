// Stand-in for Firebase Remote Config's activate step: not the real SDK; makes the last fetched
// configs the activated ones, answering true when they were not activated yet.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

public final class ActivateContinuation implements SuccessContinuation<Void, Boolean> {
    private final FirebaseRemoteConfig config;

    public ActivateContinuation(FirebaseRemoteConfig config) { this.config = config; }

    @Override
    public Task<Boolean> then(Void ignored) {
        ConfigContainer fetched = config.fetchedCache.get().getResult();
        // Compares by identity. The real SDK instead compares fetch times and activates only
        // fetched configs that are newer.
        if (fetched == null || fetched == config.activatedCache.get().getResult()) {
            return Tasks.forResult(false);
        }
        config.activatedCache.put(fetched);
        return Tasks.forResult(true);
    }
}
