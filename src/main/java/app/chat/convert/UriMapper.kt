/*
 * Converts between strings and Android Uri values; parsing is left to UrlConverter, and a null Uri
 * becomes a null string.
 */
package app.chat.convert

import android.net.Uri
import app.throttle.UrlConverter

internal object UriMapper {
    @JvmStatic
    internal fun parseUri(value: String?): Uri? {
        return UrlConverter.toUri(value)
    }

    @JvmStatic
    internal fun uriToString(uri: Uri?): String? {
        return uri?.toString()
    }
}
