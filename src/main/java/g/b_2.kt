package g

// A version whose components lie in 0..255; compared and hashed by its packed code.
class b_2(val e: Int, val f: Int, val g_3: Int) : Comparable<b_2> {
    val d: Int

    init {
        val valid = !(e < 0 || e > 255 || f < 0 || f > 255 || g_3 < 0 || g_3 > 255)
        if (!valid) {
            throw IllegalArgumentException(
                "Version components are out of range: ".plus(
                    e
                ).plus('.').plus(f).plus('.').plus(
                    g_3
                )
            )
        } else {
            // One byte per component, so codes sort like versions: 1.3.41 gives 65536 + 768 + 41 =
            // 66345.
            d = (e shl 16) + (f shl 8) + g_3
        }
    }

    override fun compareTo(other: b_2): Int {
        // Both codes lie in 0..16777215, so the difference cannot overflow.
        return d - other.d
    }

    override fun equals(o: Any?): Boolean {
        return if (this === o) true else if (o is b_2) d == o.d else false
    }

    override fun hashCode(): Int {
        return d
    }

    override fun toString(): String {
        return e.toString().plus('.').plus(f).plus('.').plus(g_3)
    }

    companion object {
        @JvmField
        val h = b_2(1, 3, 41)
    }
}
