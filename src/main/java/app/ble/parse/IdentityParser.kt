/*
 * Passes bytes through unchanged, returning the same array it was given.
 */
package app.ble.parse

class IdentityParser : CharacteristicParser<ByteArray> {
    override fun parse(bytes: ByteArray): ByteArray = bytes
}
