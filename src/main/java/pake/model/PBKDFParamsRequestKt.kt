package pake.model

import app.bytes.booleanToByte
import app.bytes.shortToBytesBigEndian

/**
 * Order is random, session id, passcode id, flag, with no length prefixes; a 32-byte random gives
 * 37 bytes.
 */
fun PBKDFParamsRequest.encodeRequest(): ByteArray {
    val initiatorSessionIdBytes = initiatorSessionId.shortToBytesBigEndian()
    val passcodeIdBytes = passcodeId.shortToBytesBigEndian()
    val hasPBKDFParametersBytes = hasPBKDFParameters.booleanToByte()

    return initiatorRandom +
            initiatorSessionIdBytes +
            passcodeIdBytes +
            hasPBKDFParametersBytes
}
