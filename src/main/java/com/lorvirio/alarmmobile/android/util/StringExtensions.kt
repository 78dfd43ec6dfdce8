/*
 * String helpers: an MD5 hex digest, null-to-default substitution, accent-stripping normalization
 * and matching, and parsing of "key=value&key=value" text into a map.
 */
package com.lorvirio.alarmmobile.android.util

import java.math.BigInteger
import java.nio.charset.Charset
import java.security.MessageDigest
import java.text.Normalizer

fun String.md5(): String {
    val md = MessageDigest.getInstance("MD5")
    md.update(Charset.forName("UTF-8").encode(this))
    // BigInteger(1, ...) reads the digest as positive, and "%032x" left-pads with zeros so the
    // result is always 32 hex characters.
    return String.format("%032x", BigInteger(1, md.digest()))
}

fun String?.ifNullReturnEmpty(): String = this.ifNullReplace("")

/**
 * NFD splits "é" into "e" plus a combining mark, and the regex then drops the mark, giving "e".
 */
fun String.normalized() = Normalizer.normalize(this, Normalizer.Form.NFD).replace("[^\\p{ASCII}]".toRegex(), "")

fun String.normalizedContains(other: String, ignoreCase: Boolean = false) =
    this.normalized().contains(other.normalized(), ignoreCase)

fun String.splitQueryString(): Map<String, String> =
    this.split("&").associate { entry ->
        val formattedEntry = entry.split("=", limit = 2)
        // An entry without "=" maps to an empty value, and a repeated key keeps its last value.
        formattedEntry.first() to formattedEntry.getOrElse(1) { "" }
    }

fun String?.ifNullReplace(replacement: String): String = this ?: replacement
