/*
 * Holds a suspend callback that takes two Strings, a ByteArray and an Int.
 */
package ai.nami.sdk.pairing.listeners

public data class OnConnectWifiNetworkSuccess(
    val onChanged: suspend (String, String, ByteArray, Int) -> Unit
)
