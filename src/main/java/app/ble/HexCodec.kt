/*
 * Turns an even-length hex string into bytes, ignoring letter case; for example, "1aFF" gives
 * 0x1A, then 0xFF (-1).
 */
package app.ble

fun String.hexToBytes(): ByteArray {
    val hexChars = "0123456789ABCDEF".toCharArray()
    require(this.length % 2 == 0) { "Hex string must be even length" }

    return ByteArray(length / 2) {
        ((hexChars.indexOf(this[it * 2].uppercaseChar()) shl 4) or
                hexChars.indexOf(this[it * 2 + 1].uppercaseChar())).toByte()
    }
}
