/*
 * Extension helpers that turn booleans and fixed-width integers into byte arrays, mostly
 * most-significant byte first, decode up to two bytes back into a Short, and give a BigInteger's
 * magnitude without a sign byte.
 */
package app.bytes

import java.math.BigInteger
import org.bouncycastle.util.BigIntegers

fun Boolean.booleanToByte(): ByteArray {
    val binaryValue = if (this) {
        1
    } else {
        0
    }
    return byteArrayOf(binaryValue.toByte())
}

/**
 * Each shift brings the wanted byte to the bottom, and toByte keeps only its low eight bits, so
 * 0x01020304 gives [1, 2, 3, 4].
 */
fun Int.intToBytesBigEndian(): ByteArray =
    byteArrayOf(
        (this shr 3 * 8).toByte(),
        (this shr 2 * 8).toByte(),
        (this shr 1 * 8).toByte(),
        (this shr 0 * 8).toByte()
    )

fun Long.longToBytesBigEndian(): ByteArray {
    val bytes = ByteArray(8)
    for (i in 0 until 8) {
        bytes[7 - i] = (this shr i * 8).toByte()
    }
    return bytes
}

fun Short.shortToBytesBigEndian() = byteArrayOf(
    ((this.toInt() and 0xffff) shr 1 * 8).toByte(),
    ((this.toInt() and 0xffff) shr 0 * 8).toByte()
)

@Suppress("unused")
fun Long.longToBytesLittleEndian(): ByteArray {
    return ByteArray(8) {
        (this shr it * 8).toByte()
    }
}

// Inputs shorter than two bytes are left-padded with zeros before decoding.
fun ByteArray.bytesToShort(): Short {
    val resultBytes = ByteArray(2)
    for (i in 0 until resultBytes.size - this.size) {
        resultBytes[i] = 0x00
    }
    // Inputs longer than two bytes make the start index negative and the array access throws, so
    // callers pass at most two bytes; an empty array decodes to 0.
    for (i in resultBytes.size - this.size until resultBytes.size) {
        resultBytes[i] = this[i - (resultBytes.size - this.size)]
    }
    // Masking each byte with 0xff stops sign extension, so [0x01, 0xFF] gives 0x01FF, which is
    // 511, instead of a negative low byte spilling into the high one.
    return (((resultBytes[0].toUShort() and 0xffu).toUInt() shl 1 * 8) or
            (resultBytes[1].toUShort() and 0xffu).toUInt()).toUShort().toShort()
}

/**
 * Unlike toByteArray, the result has no extra leading zero byte for the sign.
 */
fun BigInteger.toUnsignedBytes(): ByteArray {
    return BigIntegers.asUnsignedByteArray(this)
}
