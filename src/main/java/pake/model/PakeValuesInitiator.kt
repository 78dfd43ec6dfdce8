/*
 * Holds the two BigInteger values w0 and w1 with value equality. Since BigInteger already compares
 * by numeric value, equals and hashCode use both fields directly, with no content helpers.
 */
package pake.model

import java.math.BigInteger

class PakeValuesInitiator(
    val w0: BigInteger,
    val w1: BigInteger
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PakeValuesInitiator) return false

        if (w0 != other.w0) return false
        if (w1 != other.w1) return false

        return true
    }

    override fun hashCode(): Int =
        31 * w0.hashCode() + w1.hashCode()

    override fun toString(): String {
        return "PakeValuesInitiator(w0=$w0, w1=$w1)"
    }
}
