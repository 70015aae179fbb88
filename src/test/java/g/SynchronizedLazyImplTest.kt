/*
 * Checks the SynchronizedLazyImpl holder by counting initializer calls across a failed read, a
 * retry and a cached read.
 */
package g

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class SynchronizedLazyImplTest {

    // The value is computed once; a throwing initializer leaves it uncomputed and the next read retries.
    @Test
    fun computesOnceAndRetriesAfterThrow() {
        var calls = 0
        // The first call throws, and each later value is named after the call that made it, so v2
        // proves exactly one retry.
        val lazy = SynchronizedLazyImpl({ if (++calls == 1) throw IllegalStateException() else "v$calls" })
        assertThrows(IllegalStateException::class.java) { lazy.value }
        assertFalse(lazy.isInitialized())
        assertEquals("v2", lazy.value)
        assertEquals("v2", lazy.value)
        assertTrue(lazy.isInitialized())
        // Two calls in all, the failed one and the retry; the second read of v2 reused the stored
        // value.
        assertEquals(2, calls)
    }
}
