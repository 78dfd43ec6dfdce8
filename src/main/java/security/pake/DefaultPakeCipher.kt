/*
 * Supplies the crypto operations the PAKE client needs by passing each call to a crypto provider,
 * with the hash, HMAC or PBKDF2 algorithm name taken from the cipher suite settings. Fixed key and
 * hash lengths are reported alongside.
 */
package security.pake

import crypto.CryptoProvider
import crypto.DefaultCryptoProvider

/**
 * Class with the default implementation of all necessary crypto utils for executing the SPAKE2+ Protocol.
 */
class DefaultPakeCipher(
    private val cipherSuiteAlgorithms: PakeCipherSuiteAlgorithms = PakeCipherSuiteAlgorithms(),
    private val cryptoPrimitives: CryptoProvider = DefaultCryptoProvider
) : PakeCipher {

    /**
     * The shared key is 16 bytes. PakeClientImpl asks HKDF for this many bytes to build its
     * AES-GCM cipher.
     */
    override val sharedKeyLength: Int
        get() = 16
    /**
     * 32 is the SHA-256 digest size of the default suite. If hashAlgorithm is changed, this value
     * must change too, because the confirmation-key split is based on it.
     */
    override val hashLength: Int
        get() = 32

    override fun fillRandomBytes(byteArrayToFill: ByteArray) {
        cryptoPrimitives.fillRandom(byteArrayToFill)
    }

    override fun hkdfExpand(key: ByteArray, salt: ByteArray?, info: ByteArray?, outputLengthBytes: Int): ByteArray? {
        return cryptoPrimitives.hkdf(key, salt, info, outputLengthBytes, cipherSuiteAlgorithms.hashAlgorithm)
    }

    override fun hash(data: ByteArray): ByteArray? {
        return cryptoPrimitives.digest2(data, cipherSuiteAlgorithms.hashAlgorithm)
    }

    override fun pbkdf2(password: String, salt: ByteArray, iterationCount: Int, keyLengthBits: Int): ByteArray? {
        return cryptoPrimitives.pbkdf2(password, salt, iterationCount, keyLengthBits, cipherSuiteAlgorithms.pbkdfAlgorithm)
    }

    override fun computeMac(key: ByteArray, message: ByteArray): ByteArray? {
        return cryptoPrimitives.hmac(key, message, cipherSuiteAlgorithms.hmacAlgorithm)
    }

    companion object
}
