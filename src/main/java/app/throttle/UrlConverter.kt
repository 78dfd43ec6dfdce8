package app.throttle

import android.net.Uri
import java.net.MalformedURLException
import java.net.URL

/**
 * Converts link text between String, Android's Uri and java.net.URL. Null or blank text gives no
 * Uri, and a Uri that is no valid URL gives no URL.
 */
object UrlConverter {
    fun toUri(value: String?): Uri? = value?.takeIf { it.isNotBlank() }?.let(Uri::parse)

    fun parseUri(value: String): Uri? = toUri(value)

    fun toUrl(uri: Uri): URL? = try {
        URL(uri.toString())
    } catch (e: MalformedURLException) {
        null
    }
}
