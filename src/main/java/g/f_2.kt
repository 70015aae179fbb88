package g

import java.io.Serializable

// Computes the value once, under a lock, on first access.
internal class SynchronizedLazyImpl<T>(
    initializer: () -> T,
    lock: Any? = null
) : Lazy<T>,
    Serializable {

    private var initializer: (() -> T)? = initializer

    @Volatile
    private var _value: Any? = UNINITIALIZED_VALUE

    /**
     * Locks on this instance when no lock is given.
     */
    private val lock = lock ?: this

    override val value: T
        get() {
            // Once set, _value is read without locking; @Volatile makes the stored value visible to
            // other threads.
            val _v1 = _value
            if (_v1 !== UNINITIALIZED_VALUE) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }

            return synchronized(lock) {
                // Checked again under the lock so racing threads run the initializer only once.
                val _v2 = _value
                if (_v2 !== UNINITIALIZED_VALUE) {
                    @Suppress("UNCHECKED_CAST") (_v2 as T)
                } else {
                    // If the initializer throws, nothing is stored and the next access tries again.
                    val typedValue = initializer!!()
                    _value = typedValue
                    // Releases the initializer and whatever it captured once the value is stored.
                    initializer = null
                    typedValue
                }
            }
        }

    override fun isInitialized(): Boolean = _value !== UNINITIALIZED_VALUE

    override fun toString(): String =
        if (_value !== UNINITIALIZED_VALUE) value.toString() else "Lazy value not initialized yet."


}
