/*
 * Ends work on the found device and wipes its pairing data, so a later scan starts from DEFAULT
 * with no found device or QR data left behind.
 */
package pairing2

import ai.nami.sdk.common.NamiSdkSession
import ai.nami.sdk.pairing.model.NamiPairingStep
import ai.nami.sdk.pairing.model.PairingType
import app.nami.repository.CheckSuccessCoroutine
import kotlinx.coroutines.withContext

class ClearDeviceStateCoroutine(
    private val controller: ThreadNetworkPairing
) {
    suspend operator fun invoke() {
        // The success check runs only when a device id is known and the session is not a Wi-Fi
        // credential update; the reset below runs either way.
        controller.pairingState.foundDeviceInfo?.deviceId?.let { deviceId ->
            if (NamiSdkSession.getPairingType() != PairingType.UPDATE_WIFI_CREDENTIAL) {
                val repository = controller.deviceRepository
                withContext(
                    repository.dispatcher,
                    CheckSuccessCoroutine(repository, deviceId.toInt(), null)
                )
            }
        }

        // reset pairing model data
        controller.pairingState = controller.pairingState.copy(
            foundDeviceInfo = null,
            qrPairingDeviceData = null
        )
        controller.currentStep = NamiPairingStep.DEFAULT
    }
}
