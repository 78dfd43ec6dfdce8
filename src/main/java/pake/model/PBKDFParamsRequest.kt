/*
 * Carries the initiator's random bytes, its session id, a passcode id and a flag saying whether
 * parameters are present. Equality, hashing and toString all work on array contents; encodeRequest
 * turns an instance into bytes.
 */
package pake.model

/**
 * Both ids are unsigned 16-bit values, so each one fits in the two bytes the encoder writes for
 * it.
 */
class PBKDFParamsRequest(
    val initiatorRandom: ByteArray,
    val initiatorSessionId: UShort,
    val passcodeId: UShort,
    val hasPBKDFParameters: Boolean
) {
    /**
     * The random array is compared by content; the ids and the flag are compared by value.
     */
    override fun equals(other: Any?): Boolean {
        if (javaClass != other?.javaClass) return false

        other as PBKDFParamsRequest

        if (!initiatorRandom.contentEquals(other.initiatorRandom)) return false
        if (initiatorSessionId != other.initiatorSessionId) return false
        if (passcodeId != other.passcodeId) return false
        if (hasPBKDFParameters != other.hasPBKDFParameters) return false

        return true
    }

    override fun hashCode(): Int {
        var result = initiatorRandom.contentHashCode()
        result = 31 * result + initiatorSessionId.hashCode()
        result = 31 * result + passcodeId.hashCode()
        result = 31 * result + hasPBKDFParameters.hashCode()
        return result
    }

    override fun toString(): String {
        return "PBKDFParamsRequest(initiatorRandom=${initiatorRandom.contentToString()}, initiatorSessionId=$initiatorSessionId, passcodeId=$passcodeId, hasPBKDFParameters=$hasPBKDFParameters)"
    }
}
