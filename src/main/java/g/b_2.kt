/*
 * Holds a three-part version packed into one Int, so ordering, equality and hashing each use a
 * single integer.
 */
package g

// A version whose components lie in 0..255; compared and hashed by its packed code.
class KotlinVersion(val major: Int, val minor: Int, val patch: Int) : Comparable<KotlinVersion> {
    val version: Int

    init {
        // Each part must fit in 8 bits. A part outside that range throws before the packed code is
        // set.
        val valid = !(major < 0 || major > 255 || minor < 0 || minor > 255 || patch < 0 || patch > 255)
        if (!valid) {
            throw IllegalArgumentException(
                "Version components are out of range: ".plus(
                    major
                ).plus('.').plus(minor).plus('.').plus(
                    patch
                )
            )
        } else {
            // For example, 1.3.41 packs to 65536 + 768 + 41 = 66345.
            version = (major shl 16) + (minor shl 8) + patch
        }
    }

    override fun compareTo(other: KotlinVersion): Int {
        // The subtraction cannot overflow, because every packed code lies between 0 and 16777215.
        return version - other.version
    }

    override fun equals(o: Any?): Boolean {
        return if (this === o) true else if (o is KotlinVersion) version == o.version else false
    }

    override fun hashCode(): Int {
        return version
    }

    override fun toString(): String {
        return major.toString().plus('.').plus(minor).plus('.').plus(patch)
    }

    companion object {
        @JvmField
        val CURRENT = KotlinVersion(1, 3, 41)
    }
}
