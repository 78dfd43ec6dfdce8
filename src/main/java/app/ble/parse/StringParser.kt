package app.ble.parse

import app.network.base.d_2

class StringParser : CharacteristicParser<String> {
    /**
     * Decodes every byte with the charset in d_2.b and never returns null, even for empty input.
     */
    override fun parse(bytes: ByteArray): String = bytes.toString(charset = d_2.b)
}
