/*
 * Serializable pair with value equality: equals compares both parts with ==, so pairs of equal or
 * null parts are equal, and hashCode is first * 31 + second, e.g. Pair(1, 2) gives 33.
 */
package g

import java.io.Serializable

class Pair<out A, out B : Any?>(val first: A, val second: B) : Serializable {
    override fun toString(): String {
        return "($first, $second)"
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other is Pair<*, *> && first == other.first && second == other.second -> true
            else -> false
        }
    }

    override fun hashCode(): Int {
        // Null components hash as 0, so (null, null) hashes to 0.
        return (first?.hashCode() ?: 0) * 31 + (second?.hashCode() ?: 0)
    }
}
