/*
 * Closed set of one-off effects; its only member requests navigation to Wi-Fi connection.
 */
package ai.nami.sdk.pairing.viewmodels.connectwifi.addanotherwifi

sealed interface AddAnotherWifiNetworkEffect{
    data object NavigateToConnectWifi : AddAnotherWifiNetworkEffect
}
