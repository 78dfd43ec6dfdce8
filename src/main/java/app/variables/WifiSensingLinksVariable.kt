/*
 * Holds the per-device peer lists parsed from Wi-Fi sensing links JSON.
 */
package app.variables

data class WifiSensingLinksVariable(
    val devicePeers: List<DevicePeerInfoVariable>
) : Variable2
