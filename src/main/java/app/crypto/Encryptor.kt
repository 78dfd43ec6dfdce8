/*
 * Contract for turning a plaintext string into an encrypted string.
 */
package app.crypto

interface Encryptor {

    fun encrypt(plaintextData: String): String

}
