/*
 * Defines the closed set of actions that can be sent to the QR scan view model.
 */
package ai.nami.sdk.pairing.viewmodels.scanqrcode

import ai.nami.sdk.model.DeviceCategory
import ai.nami.sdk.pairing.viewmodels.base.NamiPairingViewIntent

/**
 * Being sealed, a when over these intents can be checked for exhaustiveness.
 */
sealed interface ScanQRCodeViewIntent : NamiPairingViewIntent {
    data class LoadData(val placeId: Int, val countryCode: String?) : ScanQRCodeViewIntent
    /**
     * Carries the scanned text along with the place, zone and room it targets, and deviceCategory
     * may be null.
     */
    data class ValidateQRCode(
        val qrCodeString: String,
        val placeId: Int,
        val zoneId: Int,
        val roomId: Int,
        val zoneName: String,
        val deviceCategory: DeviceCategory?,
    ) : ScanQRCodeViewIntent
    data class ToggleGuideImage(val isCollapse: Boolean): ScanQRCodeViewIntent

    data object ResetValidatingQRCode : ScanQRCodeViewIntent
    /**
     * A plain object rather than a data object, so its toString is not the bare name.
     */
    object ResetPairing : ScanQRCodeViewIntent
    object CancelPairing : ScanQRCodeViewIntent
    data class GrantCameraPermission(val isGranted: Boolean) : ScanQRCodeViewIntent
}
