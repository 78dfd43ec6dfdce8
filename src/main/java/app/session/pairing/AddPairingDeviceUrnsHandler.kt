package app.session.pairing

import ai.nami.sdk.pairing.model.PairingDeviceInfo
import app.sdk.DalteTec

/**
 * Adds the paired device's URN to the SDK's set of device URNs and refreshes the SDK.
 */
internal class AddPairingDeviceUrnsHandler(private val owner: PairingController) {
    fun run(pairingDeviceInfo: PairingDeviceInfo?) {
        // A null info does nothing and does not require the SDK.
        pairingDeviceInfo?.let {
            val sdk = DalteTec.instance ?: throw Exception("You must initialize SDK first")

            sdk.deviceUrns.addAll(setOf(it.deviceUrn))

            val sdk2 = DalteTec.instance ?: throw Exception("You must initialize SDK first")

            // Runs after the URN is added, so the refresh includes it.
            sdk2.refresh()
        }
    }
}
