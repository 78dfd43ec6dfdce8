package crypto.pairing

/**
 * The HMAC hash that PBKDF2 runs on (see [Pbkdf2Utils.pbkdf2]).
 */
enum class HashAlgorithm {
    SHA256,
    SHA384,
    SHA512
}
