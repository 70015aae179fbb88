package g

/**
 * Marks a lazy value of f_2 that is not computed yet.
 */
internal object g_2
