/*
 * Hands the collected device list to the finish listener, typed as non-null elements for that
 * call.
 */
package pairing2

import ai.nami.sdk.pairing.listeners.OnFinishPairing
import ai.nami.sdk.pairing.model.PairingDeviceInfo

class FinishPairingCoroutine(
    private val listener: OnFinishPairing,
    private val devices: List<PairingDeviceInfo?>
) {
    suspend operator fun invoke() {
        listener.onFinish(devices as List<PairingDeviceInfo>)
    }
}
