/*
 * Encrypts and decrypts strings with an AES-GCM key kept in the Android Keystore under a fixed
 * alias, generating the key the first time it is needed. encrypt lets the cipher choose a random
 * IV, puts that IV in front of the ciphertext and tag, and Base64-encodes the result. decrypt
 * splits the first 12 bytes back off as the IV. Both methods fetch the key through
 * getOrCreateSecretKey, so stored text opens only while the same Keystore entry exists. If that
 * entry is gone, a new key is made and older text fails the tag check.
 */
package app.crypto2

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

class KeyStoreCipher {
  /**
   * The Keystore must be loaded, which the init block does, before getEntry can be called.
   */
  val keyStore = KeyStore.getInstance("AndroidKeyStore")

  init {
    keyStore.load(null)
  }

  fun encrypt(text: String): String {
    val secretKey = getOrCreateSecretKey()
    val cipher = Cipher.getInstance("AES/GCM/NoPadding")
    // No IV is passed; because the key requires randomized encryption, the provider generates a
    // fresh IV on each call.
    cipher.init(Cipher.ENCRYPT_MODE, secretKey)
    val encryptedBytes = cipher.doFinal(text.toByteArray(Charsets.UTF_8))
    val iv = cipher.iv
    // Output layout: IV followed by ciphertext and tag.
    val combinedBytes = ByteArray(iv.size + encryptedBytes.size)
    System.arraycopy(iv, 0, combinedBytes, 0, iv.size)
    System.arraycopy(encryptedBytes, 0, combinedBytes, iv.size, encryptedBytes.size)
    // Base64.DEFAULT inserts line breaks; the same flag in decrypt accepts them.
    return Base64.encodeToString(combinedBytes, Base64.DEFAULT)
  }

  fun decrypt(encryptedText: String): String {
    val combinedBytes = Base64.decode(encryptedText, Base64.DEFAULT)
    // Input of exactly 12 bytes passes this check but leaves no tag, so doFinal throws.
    require(combinedBytes.size >= GCM_IV_LENGTH) { "Encrypted text is too short" }

    val iv = combinedBytes.copyOfRange(0, GCM_IV_LENGTH)
    val encryptedBytes = combinedBytes.copyOfRange(GCM_IV_LENGTH, combinedBytes.size)

    val (encryptedData, ivBytes) = Pair(encryptedBytes, iv)
    val secretKey = getOrCreateSecretKey()
    val cipher = Cipher.getInstance("AES/GCM/NoPadding")
    // GCM_TAG_LENGTH is in bits: 128 bits means the last 16 bytes of encryptedData are the tag.
    val spec = GCMParameterSpec(GCM_TAG_LENGTH, ivBytes)
    cipher.init(Cipher.DECRYPT_MODE, secretKey, spec)
    val decryptedBytes = cipher.doFinal(encryptedData)
    return String(decryptedBytes, Charsets.UTF_8)
  }

  /**
   * Returns the existing Keystore key under KEY_ALIAS if one exists; otherwise it generates and
   * stores a new one.
   */
  fun getOrCreateSecretKey(): SecretKey {
    (keyStore.getEntry(KEY_ALIAS, null) as? KeyStore.SecretKeyEntry)?.secretKey?.let { secretKey ->
      return secretKey
    }

    val keyGen = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
    val spec = KeyGenParameterSpec.Builder(
      KEY_ALIAS,
      KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
    )
      .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
      .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
      .setRandomizedEncryptionRequired(true)
      .build()

    // Because randomized encryption is required, the Keystore refuses an IV supplied by the caller
    // during encryption, which is why encrypt passes none.
    keyGen.init(spec)
    return keyGen.generateKey()
  }

  private companion object {
    /**
     * decrypt assumes encrypt's IV is this long; the Keystore's GCM cipher generates 12-byte IVs.
     */
    const val GCM_IV_LENGTH = 12
    const val GCM_TAG_LENGTH = 128
    const val KEY_ALIAS = "nami_sdk_alias"
  }
}
