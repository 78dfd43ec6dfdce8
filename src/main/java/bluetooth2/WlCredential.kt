/*
 * Holds three byte arrays as one credential with value semantics, so instances with the same bytes
 * match as keys in sets and maps.
 */
package bluetooth2

import java.util.Arrays

class WlCredential(val cp: ByteArray, val kmd: ByteArray, val dUId: ByteArray) {

    // equals, hashCode and toString use the arrays' content
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WlCredential) return false

        if (!cp.contentEquals(other.cp)) return false
        if (!kmd.contentEquals(other.kmd)) return false
        if (!dUId.contentEquals(other.dUId)) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the three content hashes with the multiplier 31, in the same field order that
        // equals checks.
        var result = cp.contentHashCode()
        result = 31 * result + kmd.contentHashCode()
        result = 31 * result + dUId.contentHashCode()
        return result
    }

    override fun toString(): String {
        // The string form prints every byte of all three arrays as signed decimal numbers.
        return "WlCredential(cp=${Arrays.toString(cp)}, kmd=${Arrays.toString(kmd)}, dUId=${Arrays.toString(dUId)})"
    }
}
