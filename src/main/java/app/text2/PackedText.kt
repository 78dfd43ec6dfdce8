package app.text2

import app.codec.PackedLongs

object PackedText {
    // Decodes a packed long array back into its text.
    @JvmStatic
    fun toText(
        obfuscated: LongArray,
    ): String {
        return PackedLongs(obfuscated).toString()
    }
}
