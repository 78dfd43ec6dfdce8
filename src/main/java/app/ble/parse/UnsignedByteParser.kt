package app.ble.parse

/**
 * Parses the first byte of the [ByteArray] value, and returns the result as an unsigned value.
 */
class UnsignedByteParser : CharacteristicParser<Int> {
    /**
     * Reads only byte 0, so 0xFF gives 255 rather than -1. An empty array makes first() throw
     * instead of returning null.
     */
    override fun parse(bytes: ByteArray): Int = bytes.first().toUByte().toInt()
}
