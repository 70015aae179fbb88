package g

import java.io.Serializable

// Computes the value once, under a lock, on first access.
internal class f_2<T>(
    initializer: () -> T,
    lock: Any? = null
) : Lazy<T>,
    Serializable {

    private var d: (() -> T)? = initializer

    @Volatile
    private var e: Any? = g_2

    /**
     * Locks on this instance when no lock is given.
     */
    private val f = lock ?: this

    override val value: T
        get() {
            // Once set, e is read without locking; @Volatile makes the stored value visible to
            // other threads.
            val _v1 = e
            if (_v1 !== g_2) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }

            return synchronized(f) {
                // Checked again under the lock so racing threads run the initializer only once.
                val _v2 = e
                if (_v2 !== g_2) {
                    @Suppress("UNCHECKED_CAST") (_v2 as T)
                } else {
                    // If the initializer throws, e keeps g_2 and the next access tries again.
                    val typedValue = d!!()
                    e = typedValue
                    // Releases the initializer and whatever it captured once the value is stored.
                    d = null
                    typedValue
                }
            }
        }

    override fun isInitialized(): Boolean = e !== g_2

    override fun toString(): String =
        if (e !== g_2) value.toString() else "Lazy value not initialized yet."


}
