/*
 * Serializes a request as the raw random bytes, then the big-endian session id, then the
 * big-endian passcode id, then the flag from booleanToByte. No length prefixes are written.
 */
package pake.model

import app.bytes.booleanToByte
import app.bytes.shortToBytesBigEndian

fun PBKDFParamsRequest.encodeRequest(): ByteArray {
    // toShort keeps the same 16 bits, so 65535 becomes -1 but keeps its bit pattern.
    val initiatorSessionIdBytes = initiatorSessionId.toShort().shortToBytesBigEndian()
    val passcodeIdBytes = passcodeId.toShort().shortToBytesBigEndian()
    val hasPBKDFParametersBytes = hasPBKDFParameters.booleanToByte()

    return initiatorRandom +
            initiatorSessionIdBytes +
            passcodeIdBytes +
            hasPBKDFParametersBytes
}
