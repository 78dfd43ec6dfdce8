package app.ble.parse

import kotlin.text.Charsets

class StringParser : CharacteristicParser<String> {
    /**
     * Decodes every byte with the charset in Charsets.UTF_8 and never returns null, even for empty input.
     */
    override fun parse(bytes: ByteArray): String = bytes.toString(charset = Charsets.UTF_8)
}
