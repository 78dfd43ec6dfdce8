package com.lorvirio.alarmmobile.android.util

/**
 * Turns a string of hex digit pairs into the bytes they spell.
 */
object Converter {

    @JvmStatic
    fun hexStringToByteArray(hex: String): ByteArray =
        ByteArray(hex.length / 2) { ((Character.digit(hex[it * 2], 16) shl 4) + Character.digit(hex[it * 2 + 1], 16)).toByte() }
}
