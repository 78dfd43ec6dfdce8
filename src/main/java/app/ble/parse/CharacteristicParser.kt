package app.ble.parse

/**
 * Parses a piece of [ByteArray] data received from a characteristic.
 *
 * @param T the result type of the parsed data
 */
fun interface CharacteristicParser<out T> {
    /**
     * @return The parsed value, or null if the data is not valid or not in the expected format.
     */
    fun parse(bytes: ByteArray): T?
}
