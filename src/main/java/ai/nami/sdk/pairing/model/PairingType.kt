/*
 * Names the two pairing flows, each with a string identifier.
 */
package ai.nami.sdk.pairing.model

enum class PairingType(val type: String) {
    PAIRING("pairing"),
    UPDATE_WIFI_CREDENTIAL("wi_fi_credential_update")
}
