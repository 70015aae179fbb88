/*
 * Drives the screen receiver with screen-off, screen-on and user-present intents while the
 * keyguard state is switched. After each delivery it records the watcher's screenOff flag, so the
 * list shows every transition in order.
 */
package app.screen.receiver

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import com.integralads.avid.library.mopub.AvidStateWatcher
import com.tortabex.ello.grammar.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class ScreenStateReceiverTest {

    // Screen off tells true, user present false, screen on false only without keyguard; null intent dropped.
    @Test
    fun actionsReachTheWatcher() {
        val context = RuntimeEnvironment.getApplication()
        val keyguard = shadowOf(context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager)
        val watcher = AvidStateWatcher()
        val receiver = ScreenStateReceiver(watcher)
        val seen = mutableListOf<Boolean>()
        fun send(action: String?) {
            receiver.onReceive(context, action?.let { Intent(it) })
            seen += watcher.screenOff
        }
        send(Intent.ACTION_SCREEN_OFF)
        // A null intent leaves the flag as it was, so the second entry stays true.
        send(null)
        keyguard.setinRestrictedInputMode(true)
        // With the keyguard in restricted input mode, screen-on keeps the flag true, and only
        // user-present clears it.
        send(Intent.ACTION_SCREEN_ON)
        send(Intent.ACTION_USER_PRESENT)
        send(Intent.ACTION_SCREEN_OFF)
        keyguard.setinRestrictedInputMode(false)
        send(Intent.ACTION_SCREEN_ON)
        assertEquals(listOf(true, true, true, false, true, false), seen)
    }
}
