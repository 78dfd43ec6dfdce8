/*
 * Reports one finished device by passing its PairingDeviceInfo to the listener's onFinish.
 */
package pairing2

import ai.nami.sdk.pairing.listeners.OnFinishPairingADevice
import ai.nami.sdk.pairing.model.PairingDeviceInfo

internal suspend fun FinishPairingDeviceCoroutine(
    listener: OnFinishPairingADevice,
    deviceInfo: PairingDeviceInfo
) {
    listener.onFinish(deviceInfo)
}
