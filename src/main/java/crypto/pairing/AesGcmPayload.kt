/*
 * Holds the IV, ciphertext and tag of one AES-GCM message, and compares and hashes them by array
 * content.
 */
package crypto.pairing

data class AesGcmPayload(
    val iv: ByteArray, // 12 bytes (96 bits) recommended
    val ciphertext: ByteArray, // without the authentication tag
    val tag: ByteArray // authentication tag (16 bytes for 128-bit)
) {
    /**
     * Compares arrays by content, because a ByteArray's own equality compares references.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AesGcmPayload

        if (!iv.contentEquals(other.iv)) return false
        if (!ciphertext.contentEquals(other.ciphertext)) return false
        if (!tag.contentEquals(other.tag)) return false
        return true
    }

    /**
     * Combines the three content hashes with the usual 31 multiplier, so payloads that are equal
     * also hash equally.
     */
    override fun hashCode(): Int {
        var result = iv.contentHashCode()
        result = 31 * result + ciphertext.contentHashCode()
        result = 31 * result + tag.contentHashCode()
        return result
    }

    /**
     * Prints the array contents instead of their identity hashes.
     */
    override fun toString(): String =
        "GhostMessage(iv=" + iv.contentToString() + ", ciphertext=" + ciphertext.contentToString() + ", tag=" +
            tag.contentToString() + ")"
}
