/*
 * Contract for authenticated encryption that returns null instead of throwing.
 */
package crypto

interface AeadCipher {
    fun encrypt(plaintext: ByteArray, iv: ByteArray): ByteArray?
    fun decrypt(ciphertext: ByteArray, iv: ByteArray): ByteArray?
}
