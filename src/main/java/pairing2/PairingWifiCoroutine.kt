/*
 * Runs a saved Wi-Fi lookup for the given network under the controller's session retry and returns
 * its result.
 */
package pairing2

import ai.nami.sdk.pairing.model.PairingWifiInfo

class PairingWifiCoroutine(
    private val controller: ThreadNetworkPairing,
    private val wifiInfo: PairingWifiInfo
) {
    suspend operator fun invoke(): Any {
        return controller.withSessionRetry(
            action = SavedWifiLookup(wifiInfo, null, controller)
        )
    }
}
