package g

import java.io.Serializable

class Result<T> : Serializable {

    // Holds the exception of a failed outcome.
    internal class Failure(exception: Throwable) : Serializable {
        val exception: Throwable = exception

        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
        override fun hashCode(): Int = exception.hashCode()
        override fun toString(): String = "Failure($exception)"
    }

    companion object {
        /**
         * True only for a wrapped Failure; false for any other value, including null.
         */
        @JvmStatic
        fun isFailure(value: Any?): Boolean = value is Failure
    }
}
