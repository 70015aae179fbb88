package g

import java.io.Serializable

class d_2<out A, out B : Any?>(val d: A, val e: B) : Serializable {
    override fun toString(): String {
        return "($d, $e)"
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other is d_2<*, *> && d == other.d && e == other.e -> true
            else -> false
        }
    }

    override fun hashCode(): Int {
        // Null components hash as 0, so (null, null) hashes to 0.
        return (d?.hashCode() ?: 0) * 31 + (e?.hashCode() ?: 0)
    }
}
