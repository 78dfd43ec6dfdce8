/*
 * Sealed set of PEM header and footer marker pairs; the only one declared is for public keys.
 */
package app.bluetooth

sealed class PemFormat private constructor(val beginningString: String, val endString: String) {
    companion object

    object PublicKeyFormat : PemFormat("-----BEGIN PUBLIC KEY-----", "-----END PUBLIC KEY-----")
}
