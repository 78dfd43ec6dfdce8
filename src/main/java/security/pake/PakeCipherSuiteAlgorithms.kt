package security.pake

/**
 * Data object used to set all the cipher suite algorithms.
 *
 * @param hashAlgorithm the algorithm for generating a hash. Currently in use by HKDF and hash functions.
 * @param hmacAlgorithm the algorithm to be used with HMAC.
 * @param pbkdfAlgorithm the algorithm to be used with PBKDF2.
 */
data class PakeCipherSuiteAlgorithms(
    val hashAlgorithm: String = "SHA-256",
    val hmacAlgorithm: String = "HmacSHA256",
    val pbkdfAlgorithm: String = "PBKDF2withHmacSHA256"
)
