/*
 * Reads the device's PAN id, fetches Thread networks, requests credentials within the channel
 * range for that PAN id, and returns them only if a fetched network has the same PAN id.
 */
package pairing2

import ai.nami.sdk.common.NamiLog
import ai.nami.sdk.model.Device
import ai.nami.sdk.pairing.model.PairingError
import ai.nami.sdk.pairing.model.PairingErrorCode
import com.google.android.gms.threadnetwork.ThreadNetworkCredentials

class ThreadCredentialLookup(
    private val device: Device,
    private val pairing: ThreadNetworkPairing,
    private val minChannel: Int,
    private val maxChannel: Int
) {
    suspend operator fun invoke(): ThreadNetworkCredentials {
        // A device without deviceInfo fails with the Common error before anything is fetched.
        val deviceInfo = device.deviceInfo
            ?: throw PairingError(PairingErrorCode.Common)
        val panId = deviceInfo.panId
        val networks = pairing.fetchThreadNetworks()
        for (network in networks) {
            NamiLog.e("ThreadNetwork return by Thread device: $network")
        }
        val credentials = pairing.requestBriteLio(minChannel, maxChannel, panId)
        // Only accept credentials that match a network reported by the Thread device itself.
        if (networks.any { it.panId == credentials.panId }) {
            return credentials
        }
        // This also covers an empty network list, because any on an empty list is false.
        throw PairingError(PairingErrorCode.TooFarYourPlace)
    }
}
