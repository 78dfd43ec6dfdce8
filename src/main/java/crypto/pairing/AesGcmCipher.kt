/*
 * Encrypts and decrypts byte arrays with AES-GCM under one fixed key. Encryption splits the cipher
 * output into the ciphertext and a separate 16-byte tag, and decryption joins them again before
 * verifying.
 */
package crypto.pairing

import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import java.security.SecureRandom
import javax.crypto.spec.SecretKeySpec

class AesGcmCipher(val symmetricKey: ByteArray) {

    private val secureRandom = SecureRandom()

    fun encrypt(message: ByteArray): AesGcmPayload {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        val spec = SecretKeySpec(symmetricKey, "AES")
        // A fresh random 12-byte IV is drawn on each call, because reusing an IV under the same
        // key breaks GCM.
        val iv = ByteArray(12).also { secureRandom.nextBytes(it) } // 96 bit IV
        cipher.init(Cipher.ENCRYPT_MODE, spec, GCMParameterSpec(128, iv))

        val encrypted = cipher.doFinal(message)
        // doFinal appends the 128-bit tag, so a 5-byte message gives 21 bytes: 5 of ciphertext,
        // then the last 16 as the tag.
        val ciphertext = encrypted.copyOfRange(0, encrypted.size - 16)
        val tag = encrypted.copyOfRange(encrypted.size - 16, encrypted.size)

        return AesGcmPayload(iv = iv, ciphertext = ciphertext, tag = tag)
    }

    fun decrypt(ciphertext: ByteArray, iv: ByteArray, tag: ByteArray): ByteArray {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        val spec = SecretKeySpec(symmetricKey, "AES")
        // The tag length in bits comes from the tag passed in, and doFinal throws if the tag does
        // not verify.
        cipher.init(Cipher.DECRYPT_MODE, spec, GCMParameterSpec(tag.size * 8, iv))
        return cipher.doFinal(ciphertext + tag)
    }
}
