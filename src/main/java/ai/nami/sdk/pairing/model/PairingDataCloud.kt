/*
 * Holds an encrypted pairing payload together with its device URN.
 */
package ai.nami.sdk.pairing.model

data class PairingDataCloud(
    val ciphertext: String = "",
    val iv: String = "",
    val authTag: String = "",
    val serverKey: String = "'",
    val deviceUrn: String = ""
)
