/*
 * Encrypts and decrypts byte arrays with AES in GCM mode using a fixed key and associated data
 * supplied at construction. Each call builds a fresh Cipher, so the instances keep no cipher state
 * between calls. A call that fails, including a decrypt whose tag check fails, logs the exception
 * and returns null. The caller supplies the IV and must pass the same IV and the same instance's
 * associated data to decrypt what encrypt produced.
 */
package crypto

import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

class AesGcmCipher(keyBytes: ByteArray, private val associatedData: ByteArray) : AeadCipher {
    /**
     * SecretKeySpec accepts any key length, so a key that AES rejects only fails at cipher.init
     * and surfaces as a null result.
     */
    private val secretKey: SecretKeySpec = SecretKeySpec(keyBytes, "AES")

    override fun encrypt(plaintext: ByteArray, iv: ByteArray): ByteArray? {
        return try {
            val parameterSpec = GCMParameterSpec(TAG_LEN_BITS, iv)
            val cipher = Cipher.getInstance(ENCRYPTION_INSTANCE)
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, parameterSpec)
            // The associated data is authenticated but not encrypted; decrypting with different
            // associated data fails the tag check.
            cipher.updateAAD(associatedData)
            // Output is the ciphertext with the 16-byte tag appended, so a 10-byte plaintext
            // yields 26 bytes.
            cipher.doFinal(plaintext)
        } catch (e: Exception) {
            Logger2.logException(e, "Exception occurred when trying to encrypt message, " + e.message)
            null
        }
    }

    override fun decrypt(ciphertext: ByteArray, iv: ByteArray): ByteArray? {
        return try {
			val parameterSpec = GCMParameterSpec(TAG_LEN_BITS, iv)
			val cipher = Cipher.getInstance(ENCRYPTION_INSTANCE)
			cipher.init(Cipher.DECRYPT_MODE, secretKey, parameterSpec)
			cipher.updateAAD(associatedData)
			cipher.doFinal(ciphertext)
        } catch (e: Exception) {
            Logger2.logException(e, "Exception occurred when trying to decrypt message, " + e.message)
            null
        }
    }

    companion object {
        /**
         * A 128-bit tag is 16 bytes.
         */
        private const val TAG_LEN_BITS = 128
        private const val ENCRYPTION_INSTANCE = "AES/GCM/NoPadding"
    }
}
