/*
 * Encrypts strings with an RSA public key supplied as PEM bytes and returns Base64 text. Each
 * encrypt call parses the key again and builds a new Cipher, so calls share no cipher state.
 */
package app.crypto

import android.util.Base64
import app.bluetooth.PemDecoder
import app.bluetooth.PemFormat
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

class RsaEncryptor(
    private val publicKeyPemFormat: ByteArray
) : Encryptor {

    companion object {

        private const val TRANSFORMATION = "RSA/None/PKCS1Padding"
        private const val KEY_FACTORY_TYPE = "RSA"

    }

    override fun encrypt(plaintextData: String): String {
        val cipher = Cipher.getInstance(TRANSFORMATION).apply {
            init(Cipher.ENCRYPT_MODE, publicKeyPemFormat.publicKeyFromPemBytes())
        }
        // With PKCS#1 v1.5 padding the UTF-8 bytes must fit within the key size minus 11 bytes, or
        // doFinal throws.
        val encryptedDataAsBytes = cipher.doFinal(plaintextData.toByteArray(Charsets.UTF_8))
        // NO_WRAP keeps the Base64 output on a single line.
        return Base64.encodeToString(encryptedDataAsBytes, Base64.NO_WRAP)
    }

    private fun ByteArray.publicKeyFromPemBytes() : PublicKey {
        // The decoded PEM content must be an X.509 SubjectPublicKeyInfo encoding.
        val rsaKeySpec = X509EncodedKeySpec(PemDecoder.decodePem(
            this,
            PemFormat.PublicKeyFormat
        ))
        return KeyFactory.getInstance(KEY_FACTORY_TYPE).generatePublic(rsaKeySpec)
    }

}
