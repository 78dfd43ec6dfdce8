package pairing2

import ai.nami.sdk.model.DeviceCategory
import kotlinx.coroutines.CoroutineScope

class PairingDeviceCoroutine(
    private val controller: ThreadNetworkPairing,
    private val qrCode: String,
    private val resumeState: Int,
    private val placeId: Int,
    private val roomId: Int,
    private val requestedZoneId: String,
    private val category: DeviceCategory?
) {
    /**
     * The caller's scope is handed to the validation action.
     */
    suspend operator fun invoke(scope: CoroutineScope): Boolean {
        // Pairing a device starts from QR validation: resumeState is the requested room id,
        // roomId the zone id and requestedZoneId the zone's name.
        return controller.withSessionRetry {
            ValidateQrCodeAction(controller, qrCode, resumeState, scope, placeId, roomId, requestedZoneId, category)()
        }
    }
}
