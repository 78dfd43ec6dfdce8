@file:JvmName("StringUtilsKt")

package app.util2

import java.math.BigInteger
import java.nio.charset.Charset
import java.security.MessageDigest
import java.text.Normalizer
import com.lorvirio.alarmmobile.android.util.second

fun String?.orEmpty() = this ?: ""
fun String?.orDefault(replacement: String) = this ?: replacement

/**
 * Generate MD5 hash from string
 */
fun String.md5Hash(): String {
    val bytes = MessageDigest.getInstance("MD5").apply {
        update(Charset.forName("UTF-8").encode(this@md5Hash))
    }.digest()
    // Signum 1 keeps the number positive and %032x pads leading zeros, so a digest starting 0x0f
    // gives "0f" and 32 hex characters.
    return String.format("%032x", BigInteger(1, bytes))
}

/**
 * Remove diacritics (accent marks) from string
 * Examples: "é" → "e", "ö" → "o", "ñ" → "n"
 */
fun String.removeDiacritics(): String {
    // NFD splits "é" into "e" plus a combining accent.
    val normalized = Normalizer.normalize(this, Normalizer.Form.NFD)
    val pattern = "[^\\p{ASCII}]".toRegex()
    // The regex then drops every non-ASCII character, not just the accents.
    return pattern.replace(normalized, "")
}

/**
 * Check if string contains substring, ignoring diacritics (accent marks)
 * Example: "súpa".containsIgnoreDiacritics("supa") == true
 */
fun String.containsIgnoreDiacritics(other: String, ignoreCase: Boolean = false): Boolean {
    // Both sides are stripped, so "supa" also contains "súpa".
    return this.removeDiacritics().contains(other.removeDiacritics(), ignoreCase)
}

/**
 * Parse query string format (param1=value1&param2=value2) into a Map
 */
fun String.parseQueryString(): Map<String, String> {
    return split("&").associate {
        val split = it.split("=")
        split.first() to split.second()
    }
}
