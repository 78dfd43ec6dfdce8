/*
 * Implements CryptoProvider with the JCA for randomness, PBKDF2, HMAC and hashing, and with Bouncy
 * Castle for HKDF. PBKDF2 and HKDF first check the requested algorithm against a fixed allowlist
 * and return null for any name not listed. Failures become null results, but each method catches a
 * different set of exceptions, so some errors can still reach the caller.
 */
package crypto

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.spec.InvalidKeySpecException

import javax.crypto.Mac
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

import org.bouncycastle.crypto.Digest
import org.bouncycastle.crypto.digests.SHA256Digest
import org.bouncycastle.crypto.generators.HKDFBytesGenerator
import org.bouncycastle.crypto.params.HKDFParameters

object DefaultCryptoProvider : CryptoProvider {
    // Algorithms for deriving data from a key
    private val PBKDF2_ALGORITHMS = arrayListOf("PBKDF2withHmacSHA1", "PBKDF2withHmacSHA1And8BIT",
            "PBKDF2withHmacSHA224", "PBKDF2withHmacSHA256", "PBKDF2withHmacSHA384", "PBKDF2withHmacSHA512")
    private val HKDF_ALGORITHMS = arrayListOf("SHA-256")

    private fun createDigest(algorithm: String): Digest? {
        // Only "SHA-256" maps to a digest. The HKDF null check relies on this mapping covering
        // every name in HKDF_ALGORITHMS.
        return if (algorithm == "SHA-256") SHA256Digest() else null
    }

    override fun fillRandom(byteArrayToFill: ByteArray) {
        // Fills the whole array in place with a new SecureRandom each call; a zero-length array is
        // left unchanged.
        SecureRandom().nextBytes(byteArrayToFill)
    }

    override fun pbkdf2(password: String, salt: ByteArray, iterationCount: Int,
                        keyLengthBits: Int, algorithm: String): ByteArray? {

        // The match is exact and case-sensitive, so "PBKDF2WithHmacSHA256" with a capital W
        // returns null here without any provider lookup.
        if (!PBKDF2_ALGORITHMS.contains(algorithm)) return null

        try {
            val passwordCharArray = password.toCharArray()
            val spec = PBEKeySpec(passwordCharArray, salt, iterationCount, keyLengthBits)
            val factory = SecretKeyFactory.getInstance(algorithm)

            // The encoded key is keyLengthBits / 8 bytes, for example 32 bytes for 256.
            return factory.generateSecret(spec).encoded
        } catch (e: NoSuchAlgorithmException) {
            Logger2.logError(e, "No algorithm of the name $algorithm exists")
        } catch (e: InvalidKeySpecException) {
            Logger2.logException(e, "Invalid key spec specified")
        }

        // Reached only after one of the two caught exceptions; exceptions of other types are not
        // caught and propagate.
        return null
    }

    override fun hmac(key: ByteArray, message: ByteArray, algorithm: String): ByteArray? {
        try {
            val mac = Mac.getInstance(algorithm)
            // The key is tagged with the same algorithm name as the Mac. Any failure, including an
            // unknown algorithm or an unusable key, is caught below and yields null.
            mac.init(SecretKeySpec(key, algorithm))
            return mac.doFinal(message)
        } catch (e: Exception) {
            Logger2.logException(e, "Exception occurred when calling cryptoHMAC for the algorithm $algorithm")
            return null
        }
    }

    override fun digest2(data: ByteArray, algorithm: String): ByteArray? {
        try {
            val digest = MessageDigest.getInstance(algorithm)
            // Only NoSuchAlgorithmException is caught, so an unknown name logs an error and
            // returns null.
            return digest.digest(data)
        } catch (e: NoSuchAlgorithmException) {
            Logger2.logError(e, "No algorithm for the name $algorithm exists")
        }

        return null
    }

    override fun hkdf(key: ByteArray, salt: ByteArray?, info: ByteArray?, outputLengthBytes: Int, algorithm: String): ByteArray? {
        if (!HKDF_ALGORITHMS.contains(algorithm)) return null

        try {
            // A null salt or info is passed straight through to HKDFParameters.
            val parameters: HKDFParameters = HKDFParameters(key, salt, info)
            val digest: Digest? = createDigest(algorithm)

            // Only reached if the allowlist admits a name that createDigest does not map.
            if (digest == null) return null

			val hkdf = HKDFBytesGenerator(digest)
			hkdf.init(parameters)
			val outputBuffer = ByteArray(outputLengthBytes)

			// Any exception here also yields null. Examples are a negative length, which fails
			// when the array is allocated, or a request longer than HKDF allows for the digest,
			// 255 × 32 = 8160 bytes for SHA-256.
			hkdf.generateBytes(outputBuffer, 0, outputLengthBytes)
			return outputBuffer
        } catch (e: java.lang.Exception) {
        }

        return null
    }
}
