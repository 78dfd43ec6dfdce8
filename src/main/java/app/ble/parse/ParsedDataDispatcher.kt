/*
 * Parses raw bytes and forwards only non-null results to the data handler.
 */
package app.ble.parse

class ParsedDataDispatcher<T>(
    private val parser: CharacteristicParser<T>,
    private val dataHandler: DataHandler<T>
) {
    fun parseAndDispatch(byteArray: ByteArray) {
        parser.parse(byteArray)?.let { dataHandler.accept(it) }
    }
}
