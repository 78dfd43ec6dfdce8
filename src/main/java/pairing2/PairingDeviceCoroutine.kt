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
    private val category: DeviceCategory
) {
    /**
     * The caller's scope is handed to the validation action.
     */
    suspend operator fun invoke(scope: CoroutineScope): Any {
        // Pairing a device starts from QR validation with no pinned BSSID. requestedZoneId is
        // passed as dfltZoneId.
        return controller.withSessionRetry(
            action = ValidateQrCodeAction(
                controller = controller,
                qrCode = qrCode,
                resumeState = resumeState,
                scope = scope,
                placeId = placeId,
                roomId = roomId,
                dfltZoneId = requestedZoneId,
                category = category,
                pinnedBSSID = null
            )
        )
    }
}
