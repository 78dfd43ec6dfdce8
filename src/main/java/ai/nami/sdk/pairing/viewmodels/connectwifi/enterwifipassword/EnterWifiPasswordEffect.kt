/*
 * Sealed set of one-shot effects for the Wi-Fi password screen.
 */
package ai.nami.sdk.pairing.viewmodels.connectwifi.enterwifipassword

sealed interface EnterWifiPasswordEffect {
    data object NavigateToConnectWifi : EnterWifiPasswordEffect
}
