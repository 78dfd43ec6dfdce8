/*
 * Reads the key bytes as UTF-8 text, strips the format's header, footer and newline characters,
 * and Base64-decodes the rest into raw key bytes.
 */
package app.bluetooth

import android.util.Base64

object PemDecoder {
    fun decodePem(pemFormatKey: ByteArray, formatType: PemFormat): ByteArray {

        val pemFormat = pemFormatKey.toString(Charsets.UTF_8)
            .replace(formatType.beginningString, "")
            .replace("\n", "")
            .replace(formatType.endString, "")

        return Base64.decode(pemFormat, Base64.DEFAULT)
    }
}
