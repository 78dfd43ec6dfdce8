package app.ble.parse

class StringParser : CharacteristicParser<String> {
    /**
     * Decodes every byte with the UTF-8 charset and never returns null, even for empty input.
     */
    override fun parse(bytes: ByteArray): String = bytes.toString(charset = Charsets.UTF_8)
}
