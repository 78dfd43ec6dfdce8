/*
 * Provides byte encoders for the parameter and response models. Each encoder concatenates fields
 * in declaration order with no length markers.
 */
package pake.model

import app.bytes.intToBytesBigEndian
import app.bytes.shortToBytesBigEndian

/**
 * Writes the count first as a big-endian Int, followed by the raw salt bytes.
 */
fun PBKDFParameters.encodeParameters(): ByteArray =
    iterationCount.intToBytesBigEndian() + salt

fun PBKDFParamsResponse.encodeResponse(): ByteArray {
    val responderSessionIdBytes = responderSessionId.toShort().shortToBytesBigEndian()

    return initiatorRandom +
            responderRandom +
            responderSessionIdBytes +
            pbkdfParameters.encodeParameters()
}
