package g

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class VersionB2Test {

    // Parts outside 0..255 throw; order follows the parts; toString joins them with dots.
    @Test
    fun rangeOrderAndText() {
        listOf(Triple(256, 0, 0), Triple(0, -1, 0), Triple(0, 0, 256)).forEach { (a, b, c) ->
            assertThrows(IllegalArgumentException::class.java) { b_2(a, b, c) }
        }
        val versions = listOf(b_2(255, 255, 255), b_2(1, 3, 41), b_2(0, 0, 0), b_2(1, 4, 0), b_2(1, 2, 255))
        assertEquals(listOf("0.0.0", "1.2.255", "1.3.41", "1.4.0", "255.255.255"), versions.sorted().map { it.toString() })
        assertTrue(b_2(1, 3, 41) == b_2.h && b_2(1, 3, 41).compareTo(b_2.h) == 0)
    }
}
