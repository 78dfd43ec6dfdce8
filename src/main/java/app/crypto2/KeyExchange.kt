/*
 * Holds one EC key pair on the P-256 curve, created on first use and kept in keyPair, and uses it
 * to open an encrypted payload from a server. decryptPayload parses the server's PEM public key,
 * runs ECDH against the local private key, stretches the shared secret through hkdfExpand into a
 * 32-byte AES key, then opens an AES-GCM message whose tag arrives apart from the ciphertext. The
 * plaintext is JSON that Moshi maps to PlaceKeysRemote. The server must have encrypted to the
 * public key of this same key pair, since decryptPayload reads the private half from keyPair.
 */
package app.crypto2

import ai.nami.sdk.data.model.PlaceKeysRemote
import android.util.Base64
import com.squareup.moshi.Moshi
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.PublicKey
import java.security.spec.ECGenParameterSpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.KeyAgreement
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

object KeyExchange {
  /**
   * The KeyFactory is built on the first parsePublicKey call and then reused.
   */
  val keyFactoryLazy = lazy { KeyFactory.getInstance("EC") }
  /**
   * Null until getOrCreateKeyPair first runs and fills it.
   */
  var keyPair: KeyPair? = null

  /**
   * Length in bytes of the derived AES key; 32 bytes gives AES-256.
   */
  const val keySize = 32

  fun wrapPublicKeyPem(base64: String): String {
    // Output of Base64.DEFAULT ends with a newline, and that newline separates the body from the
    // END line.
    return "-----BEGIN PUBLIC KEY-----\n" + base64 + "-----END PUBLIC KEY-----\n"
  }

  // Always encodes this device's own public key; the receiver is not read.
  fun PublicKey.publicKeyPem(): String {
    val pubKey = getOrCreateKeyPair().public
    val base64 = Base64.encode(pubKey.encoded, Base64.DEFAULT).toString(Charsets.UTF_8)

    return wrapPublicKeyPem(base64)
  }

  fun getOrCreateKeyPair(): KeyPair {
    // Returns the cached pair if one exists; otherwise generates a P-256 pair and stores it before
    // returning it.
    return keyPair ?: run {
      val kpg = KeyPairGenerator.getInstance("EC").apply {
        initialize(ECGenParameterSpec("secp256r1"))
      }
      kpg.generateKeyPair().also { keyPair = it }
    }
  }

  fun parsePublicKey(publicKeyPem: String): PublicKey {
    val encoded = publicKeyPem.replace("-----BEGIN PUBLIC KEY-----\n", "")
      .replace("\n-----END PUBLIC KEY-----\n", "").replace(System.lineSeparator(), "")

    // The basic java.util decoder rejects any character outside the Base64 alphabet, so header
    // text or line breaks left behind make it throw IllegalArgumentException.
    val keySpec = X509EncodedKeySpec(java.util.Base64.getDecoder().decode(encoded))
    return keyFactoryLazy.value.generatePublic(keySpec)
  }

  // HKDF-SHA256 with an all-zero salt and empty info.
  fun hkdfExpand(key: SecretKey, length: Int): ByteArray {
    val hmacKey = SecretKeySpec(ByteArray(32), "HmacSHA256")
    val mac = javax.crypto.Mac.getInstance("HmacSHA256")
    mac.init(hmacKey)
    // Extract step: the pseudorandom key is HMAC-SHA256 of the raw shared secret, keyed with the
    // 32 zero bytes.
    val prk = mac.doFinal(key.encoded)

    val prkKey = SecretKeySpec(prk, "HmacSHA256")
    val hmac = javax.crypto.Mac.getInstance("HmacSHA256")
    hmac.init(prkKey)

    // Number of 32-byte blocks needed, rounded up: a length of 32 gives 1 block and a length of 40
    // gives 2.
    val n = if (length % 32 == 0) length / 32 else length / 32 + 1
    val info = ByteArray(0)
    val buffer = ByteBuffer.allocate(n * 32)
    var prevBlock = ByteArray(0)

    // Block i is the HMAC of the previous block, then info, then the counter i as one byte; the
    // first block has no previous block.
    for (i in 1..n) {
      hmac.reset()
      val input = ByteBuffer.allocate(prevBlock.size + info.size + 1)
      input.put(prevBlock)
      input.put(info)
      input.put(i.toByte())
      prevBlock = hmac.doFinal(input.array())
      buffer.put(prevBlock)
    }

    val output = ByteArray(length)
    (buffer as Buffer).rewind()
    buffer.get(output, 0, length)

    return output
  }

  fun decryptPayload(
    ciphertext: String, iv: String, authTag: String, serverKey: String
  ) = runCatching {
    val peerKey = parsePublicKey(serverKey)
    val privateKey = getOrCreateKeyPair().private

    val agreement = KeyAgreement.getInstance("ECDH")
    agreement.init(privateKey)
    agreement.doPhase(peerKey, true)
    // The secret holds the raw ECDH output bytes, which hkdfExpand reads through encoded.
    val sharedSecret = agreement.generateSecret("TlsPremasterSecret")

    val aesKey = hkdfExpand(sharedSecret, keySize)

    val decoder = java.util.Base64.getDecoder()
    val ciphertextData = decoder.decode(ciphertext)
    val nonceData = decoder.decode(iv)
    val tagData = decoder.decode(authTag)

    val keySpec = SecretKeySpec(aesKey, "AES")
    // The tag length in bits comes from the decoded tag, so a 16-byte tag gives 128.
    val gcmSpec = GCMParameterSpec(tagData.size * 8, nonceData)
    val cipher = Cipher.getInstance("AES_256/GCM/NoPadding")
    cipher.init(Cipher.DECRYPT_MODE, keySpec, gcmSpec)

    // The Java GCM cipher expects the tag appended to the ciphertext, so the two are joined first;
    // a wrong key or altered data throws AEADBadTagException.
    val plaintext = cipher.doFinal(ciphertextData + tagData)
    // A null JSON result or null keys ends in the thrown Exception, which runCatching returns as a
    // failure.
    Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
      .adapter(PlaceKeysRemote::class.java)
      .fromJson(plaintext.decodeToString())?.keys ?: throw Exception()
  }
}
