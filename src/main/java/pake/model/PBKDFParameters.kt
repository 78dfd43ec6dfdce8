/*
 * Pairs an iteration count with a salt. Two instances are equal when their salt bytes and their
 * counts match, even if they hold different array objects.
 */
package pake.model

class PBKDFParameters(
    val iterationCount: Int,
    val salt: ByteArray
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PBKDFParameters

        if (!salt.contentEquals(other.salt)) return false
        if (iterationCount != other.iterationCount) return false

        return true
    }

    /**
     * For example, a salt hash h and a count of 1000 give 31*h + 1000, which wraps on Int
     * overflow.
     */
    override fun hashCode(): Int {
        var result = salt.contentHashCode()
        result = 31 * result + iterationCount
        return result
    }

    override fun toString(): String {
        return "PBKDFParameters(iterationCount=$iterationCount, salt=${salt.contentToString()})"
    }
}
