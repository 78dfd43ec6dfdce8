package app.text2

import net.java.truelicense.obfuscate.ObfuscatedString as PackedLongs

object PackedText {
    // Decodes a packed long array back into its text.
    @JvmStatic
    fun unpack(
        obfuscated: LongArray,
    ): String {
        return PackedLongs(obfuscated).toString()
    }
}
