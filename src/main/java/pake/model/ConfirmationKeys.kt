/*
 * Holds three key byte arrays and gives them value semantics. Equality and hashing compare array
 * contents rather than array identity, so two instances built from equal bytes are equal and land
 * in the same hash bucket.
 */
package pake.model

class ConfirmationKeys(
    val kMain: ByteArray,
    val kConfirmA: ByteArray,
    val kConfirmB: ByteArray
) {
    override fun equals(other: Any?): Boolean {
        if (javaClass != other?.javaClass) return false

        other as ConfirmationKeys

        if (!kMain.contentEquals(other.kMain)) return false
        if (!kConfirmA.contentEquals(other.kConfirmA)) return false
        if (!kConfirmB.contentEquals(other.kConfirmB)) return false

        return true
    }

    /**
     * Combines the three content hashes in the same order that equals checks the fields, using the
     * multiplier 31.
     */
    override fun hashCode(): Int {
        var result = kMain.contentHashCode()
        result = 31 * result + kConfirmA.contentHashCode()
        result = 31 * result + kConfirmB.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "ConfirmationKeys(kMain=${kMain.contentToString()}, kConfirmA=${kConfirmA.contentToString()}, kConfirmB=${kConfirmB.contentToString()})"
    }
}
