/*
 * Holds a single-device suspend callback and is used by both persistent and one-time registration.
 */
package ai.nami.sdk.pairing.listeners

import ai.nami.sdk.pairing.model.PairingDeviceInfo

public data class OnFinishPairingADevice(
    val onFinish: suspend (PairingDeviceInfo) -> Unit
)
