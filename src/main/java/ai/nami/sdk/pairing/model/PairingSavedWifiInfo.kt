/*
 * Holds a Wi-Fi SSID and its password, and both are required.
 */
package ai.nami.sdk.pairing.model

data class PairingSavedWifiInfo(val ssid: String, val password: String)
