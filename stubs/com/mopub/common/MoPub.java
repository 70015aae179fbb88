// Stand-in for the MoPub SDK's MoPub entry point: not the real SDK; records initialisation, calls
// the completion listener on the main looper, and holds the test switch noFill that makes every
// MoPub load answer "no fill".
package com.mopub.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MoPub {
    public static boolean noFill;
    public static SdkConfiguration initializedWith;

    public static void initializeSdk(Context context, SdkConfiguration configuration,
                                     SdkInitializationListener listener) {
        initializedWith = configuration;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onInitializationFinished();
        });
    }
}
