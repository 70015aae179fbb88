/*
 * Robolectric test that asks each ad provider for a banner in a container whose weak reference is
 * cleared before loading can finish.
 */
package app.ads

import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import com.tortabex.ello.grammar.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.ref.WeakReference

@RunWith(AppTestRunner::class)
class AdProvidersTest {

    // Branch: a container released before the banner loads gets no banner from either network.
    @Test
    fun releasedContainerGetsNoBanner() {
        listOf(AdMobAdProvider(), MoPubAdProvider()).forEach { provider ->
            val container = FrameLayout(RuntimeEnvironment.getApplication())
            val ref = WeakReference<ViewGroup>(container)
            var loaded = false
            provider.showBanner(ref, { loaded = true }, null)
            // The local variable still holds the container, so clearing only the reference stands
            // for its release while childCount stays readable.
            ref.clear()
            // Runs posted main-thread work so any pending banner step has had its chance before
            // the checks.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(0, container.childCount)
            assertEquals(false, loaded)
        }
    }
}
