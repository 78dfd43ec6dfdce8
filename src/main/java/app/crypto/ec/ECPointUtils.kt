/*
 * Encodes a point in uncompressed form: a 0x04 byte, then the normalized affine x and y field
 * encodings.
 */
package app.crypto.ec

import org.bouncycastle.math.ec.ECPoint

fun ECPoint.toUncompressedBytes(): ByteArray {
    val normalized = normalize()
    val x = normalized.xCoord.encoded
    val y = normalized.yCoord.encoded
    return byteArrayOf(0x04) + x + y
}
