package g

/**
 * Marks a lazy value of SynchronizedLazyImpl that is not computed yet.
 */
internal object UNINITIALIZED_VALUE
