/*
 * Checks a KotlinVersion class: construction rejects any part outside 0..255, natural ordering
 * compares major, then minor, then patch, and CURRENT is 1.3.41 under both equals and compareTo.
 */
package g

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class KotlinVersionTest {

    // Parts outside 0..255 throw; order follows the parts; toString joins them with dots.
    @Test
    fun rangeOrderAndText() {
        // Each triple puts one bad part in a different position, testing both just above the range
        // (256) and just below it (-1).
        listOf(Triple(256, 0, 0), Triple(0, -1, 0), Triple(0, 0, 256)).forEach { (a, b, c) ->
            assertThrows(IllegalArgumentException::class.java) { KotlinVersion(a, b, c) }
        }
        val versions = listOf(KotlinVersion(255, 255, 255), KotlinVersion(1, 3, 41), KotlinVersion(0, 0, 0), KotlinVersion(1, 4, 0), KotlinVersion(1, 2, 255))
        // 1.2.255 sorts before 1.3.41, so a higher minor outranks any patch. 0.0.0 and 255.255.255
        // show both range ends are accepted.
        assertEquals(listOf("0.0.0", "1.2.255", "1.3.41", "1.4.0", "255.255.255"), versions.sorted().map { it.toString() })
        assertTrue(KotlinVersion(1, 3, 41) == KotlinVersion.CURRENT && KotlinVersion(1, 3, 41).compareTo(KotlinVersion.CURRENT) == 0)
    }
}
