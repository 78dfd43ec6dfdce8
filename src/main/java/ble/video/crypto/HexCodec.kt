/*
 * Converts byte arrays and elliptic-curve points to hex strings, and hex strings back to bytes.
 */
package ble.video.crypto

import org.bouncycastle.math.ec.ECPoint
import org.bouncycastle.util.encoders.Hex

fun String.decodeHex(): ByteArray = Hex.decode(this)

fun ECPoint.pointToHex(): String {
    return this.getEncoded(true).bytesToHex()
}
fun ByteArray.bytesToHex(): String = Hex.toHexString(this)
