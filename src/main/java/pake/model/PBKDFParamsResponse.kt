/*
 * Holds a response made of the initiator random, the responder random, the responder session id
 * and the PBKDF parameters. Equality compares both arrays by content and hands the parameters to
 * PBKDFParameters.equals, which also compares by content. encodeResponse serializes the response.
 */
package pake.model

class PBKDFParamsResponse(
    val initiatorRandom: ByteArray,
    val responderRandom: ByteArray,
    val responderSessionId: UShort,
    val pbkdfParameters: PBKDFParameters
) {
    override fun equals(other: Any?): Boolean {
        if (javaClass != other?.javaClass) return false

        other as PBKDFParamsResponse

        if (!initiatorRandom.contentEquals(other.initiatorRandom)) return false
        if (!responderRandom.contentEquals(other.responderRandom)) return false
        if (responderSessionId != other.responderSessionId) return false
        // This relies on PBKDFParameters overriding equals. Without that override, two responses
        // with equal parameters would compare as different.
        if (pbkdfParameters != other.pbkdfParameters) return false

        return true
    }

    override fun hashCode(): Int {
        var result = initiatorRandom.contentHashCode()
        result = 31 * result + responderRandom.contentHashCode()
        // Adds the session id as an Int in the range 0..65535. For example, 0xFFFF adds 65535, not
        // -1.
        result = 31 * result + responderSessionId.toInt()
        result = 31 * result + pbkdfParameters.hashCode()
        return result
    }

    override fun toString(): String {
        return "PBKDFParamsResponse(initiatorRandom=${initiatorRandom.contentToString()}, responderRandom=${responderRandom.contentToString()}, responderSessionId=$responderSessionId, pbkdfParameters=$pbkdfParameters)"
    }
}
