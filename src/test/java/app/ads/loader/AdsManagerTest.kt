/*
 * Robolectric test of the stored install time: app start must already have written it, and
 * AdsManager.init must keep a stored value.
 */
package app.ads.loader

import com.tortabex.ello.grammar.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class AdsManagerTest {

    // Branch: the app start writes the install time; a later init keeps it.
    @Test
    fun installTimeWrittenOnce() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("AdsManager", 0)
        // Passes only if the value was written within the last minute; a missing key reads as 0,
        // far outside 0..60000.
        assertTrue(System.currentTimeMillis() - prefs.getLong("install_time", 0) in 0..60000)
        // commit writes synchronously, so init already sees 1234.
        prefs.edit().putLong("install_time", 1234L).commit()
        AdsManager.init(RuntimeEnvironment.getApplication())
        assertEquals(1234L, prefs.getLong("install_time", 0))
    }
}
