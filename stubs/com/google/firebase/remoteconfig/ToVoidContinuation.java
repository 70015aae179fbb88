// Stand-in for Firebase Remote Config's success step after a cache write or a fetch: not the real
// SDK; drops the configs and answers Tasks.forResult(null).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

public final class ToVoidContinuation implements SuccessContinuation<ConfigContainer, Void> {
    public static final ToVoidContinuation INSTANCE = new ToVoidContinuation();

    @Override
    public Task<Void> then(ConfigContainer ignored) { return Tasks.forResult(null); }
}
