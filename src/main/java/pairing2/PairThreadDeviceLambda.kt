/*
 * Joins the Thread network from the credentials' active operational dataset, then completes
 * pairing by sending the handshake with the Wi-Fi details and device info taken from the owner's
 * pairing state.
 */
package pairing2

import ai.nami.sdk.pairing.model.PairingDeviceInfo
import com.google.android.gms.threadnetwork.ThreadNetworkCredentials

class PairThreadDeviceLambda(
    private val owner: ThreadNetworkPairing,
    private val credentials: ThreadNetworkCredentials
) : suspend () -> Unit {
    override suspend fun invoke() {
        val activeDataset = credentials.activeOperationalDataset
        ThreadNetworkPairing.joinThread(owner, activeDataset)
        val wifiInfo = owner.pairingState.wifiNetwork
        val wifiPassword = owner.pairingState.wifiPassword
        // Prefers the stored device info, otherwise builds one from the found device's URN, and
        // passes null when neither exists.
        val info = owner.pairingState.deviceInfo ?: owner.pairingState.foundDeviceInfo?.deviceUrn?.let {
            PairingDeviceInfo(it)
        }
        owner.sendHandshakeAndComplete(wifiInfo, wifiPassword, info, credentials)
    }
}
