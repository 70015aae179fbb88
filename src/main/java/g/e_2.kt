package g

import java.io.Serializable

class e_2<T> : Serializable {

    // Holds the exception of a failed outcome.
    internal class b_2(exception: Throwable) : Serializable {
        val d: Throwable = exception

        override fun equals(other: Any?): Boolean = other is b_2 && d == other.d
        override fun hashCode(): Int = d.hashCode()
        override fun toString(): String = "Failure($d)"
    }

    companion object {
        /**
         * True only for a wrapped b_2 failure; false for any other value, including null.
         */
        @JvmStatic
        fun c(value: Any?): Boolean = value is b_2
    }
}
