/*
 * Computes a lowercase hex SHA-256 digest of a string's bytes.
 */
package app.throttle

import java.security.MessageDigest

object Sha256Hasher {
    private val hexDigits = "0123456789abcdef".toCharArray()
    private fun toHex(bytes: ByteArray): String {
        val chars = CharArray(bytes.size * 2)
        for (i in bytes.indices) {
            // Bytes are signed, so masking maps -1 to 255, which becomes the two digits f and f.
            val unsignedByte = bytes[i].toInt() and 0xFF
            chars[(i * 2)] = hexDigits[unsignedByte ushr 4]
            chars[i * 2 + 1] = hexDigits[unsignedByte and 0x0F]
        }
        return String(chars)
    }

    private fun digest(input: String, algorithm: String): String {
        try {
            var digest = MessageDigest.getInstance(algorithm)
            // Kotlin's toByteArray encodes as UTF-8.
            digest.update(input.toByteArray())
            return toHex(digest.digest())
        } catch (e: Exception) {
            // Any failure is rethrown as ArithmeticException carrying only the message, not the
            // cause.
            throw ArithmeticException(e.message)
        }
    }

    fun sha256(input: String): String {
        return digest(input, "SHA-256")
    }
}
