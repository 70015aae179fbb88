/*
 * Turns screen broadcasts into calls to AvidStateWatcher.setScreenOff with the watcher given at
 * construction. Screen-off passes true and user-present passes false. Screen-on passes false only
 * when a keyguard manager is available and is not in restricted input mode.
 */
package app.screen.receiver;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.integralads.avid.library.mopub.AvidStateWatcher;

/**
 * A BroadcastReceiver to respond to changes to Screen State.
 */
public class ScreenStateReceiver extends BroadcastReceiver {
    public final AvidStateWatcher stateWatcher;

    public ScreenStateReceiver(final AvidStateWatcher stateWatcher) {
        this.stateWatcher = stateWatcher;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // A null intent returns at once, and actions other than the three checked below fall
        // through with no effect.
        if (intent == null) {
            return;
        }

        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            AvidStateWatcher.setScreenOff(stateWatcher, true);
        } else if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
            AvidStateWatcher.setScreenOff(stateWatcher, false);
        } else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            final KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService
                    (Context.KEYGUARD_SERVICE);
            // If the lock screen is up, or no keyguard manager is available, screen-on changes
            // nothing and the flag waits for user-present.
            if (keyguardManager != null && !keyguardManager.inKeyguardRestrictedInputMode()) {
                // The lock screen is not shown
                AvidStateWatcher.setScreenOff(stateWatcher, false);
            }
        }
    }
}
