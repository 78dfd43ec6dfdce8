/*
 * Builds an Encryptor bound to the given public key bytes.
 */
package app.crypto

fun interface EncryptorFactory {

    fun create(publicKey: ByteArray): Encryptor

}
