/*
 * Runs ThreadNetworkPairing.completeDevicePairing with the owner and the captured pairing
 * arguments, so this step can be passed around and run later as a suspend function; credentials
 * may be null.
 */
package pairing2

import ai.nami.sdk.pairing.model.PairingDeviceInfo
import ai.nami.sdk.pairing.model.PairingWifiInfo
import com.google.android.gms.threadnetwork.ThreadNetworkCredentials

class PairWithThreadLambda(
    private val owner: ThreadNetworkPairing,
    private val wifiInfo: PairingWifiInfo,
    private val networkName: String,
    private val deviceInfo: PairingDeviceInfo,
    private val credentials: ThreadNetworkCredentials?
) : suspend () -> Unit {
    override suspend fun invoke() {
        ThreadNetworkPairing.completeDevicePairing(owner, wifiInfo, networkName, deviceInfo, credentials)
    }
}
