// Stand-in for Crashlytics: not the real crash reporter; it logs and keeps what it is given.
package com.crashlytics.android;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class Crashlytics {
    public static final List<Throwable> logged = new ArrayList<>();

    public static void logException(Throwable throwable) {
        Log.e("Crashlytics", "Logged exception", throwable);
        // The real Crashlytics records a non-fatal report to send. This stub only adds the
        // exception to a static list, which it never clears.
        logged.add(throwable);
    }
}
