/*
 * Holds a suspend callback that receives the whole list of paired device infos.
 */
package ai.nami.sdk.pairing.listeners

import ai.nami.sdk.pairing.model.PairingDeviceInfo

public data class OnFinishPairing(
    val onFinish: suspend (List<PairingDeviceInfo>) -> Unit
)
