/*
 * Wraps one finished device's info and hands it to the per-device finish listener when invoked.
 */
package pairing2

import ai.nami.sdk.pairing.listeners.OnFinishPairingADevice
import ai.nami.sdk.pairing.model.PairingDeviceInfo

class FinishDeviceCoroutine(
    private val device: OnFinishPairingADevice,
    private val info: PairingDeviceInfo
) {
    suspend operator fun invoke() {
        device.onFinish(info)
    }
}
