/*
 * Abstracts the random, PBKDF2, HMAC, hash and HKDF primitives behind one interface. Each method
 * except fillRandom returns null when it cannot produce a result.
 */
package crypto

interface CryptoProvider {
    fun fillRandom(byteArrayToFill: ByteArray)

    // PBKDF2 support
    fun pbkdf2(password: String, salt: ByteArray, iterationCount: Int, keyLengthBits: Int,
               algorithm: String): ByteArray?

    // HMAC support
    fun hmac(key: ByteArray, message: ByteArray, algorithm: String): ByteArray?

    // HASH support
    fun digest2(data: ByteArray, algorithm: String): ByteArray?

    // Key Derivation
    fun hkdf(key: ByteArray, salt: ByteArray?, info: ByteArray?, outputLengthBytes: Int, algorithm: String): ByteArray?
}
