/*
 * Wraps packet flag bits. isExclusive acts as an XOR, true only when exactly one of bits 0 and 1
 * is set.
 */
package app.lifecycle2

import java.util.BitSet

data class PacketFlags(val rawValue: BitSet = BitSet(8)) {
    val isExclusive: Boolean
        get() {
            val hasFirstOnly = if (rawValue[0]) !rawValue[1] else false
            val hasSecondOnly = if (rawValue[1]) !rawValue[0] else false
            return hasFirstOnly || hasSecondOnly
        }

    override fun toString(): String {
        return "Flags(rawValue=$rawValue)"
    }
}
