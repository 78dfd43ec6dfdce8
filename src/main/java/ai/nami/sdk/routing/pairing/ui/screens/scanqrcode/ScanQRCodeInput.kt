/*
 * Carries the QR scanning screen's route values: cancel flag, three location ids, zone name,
 * category and country code.
 */
package ai.nami.sdk.routing.pairing.ui.screens.scanqrcode

import ai.nami.sdk.model.DeviceCategory

data class ScanQRCodeInput(
    val shouldCancelPairing: Boolean,
    val placeId: Int,
    val zoneId: Int,
    val roomId: Int,
    val zoneName: String,
    val deviceCategory: DeviceCategory?,
    val countryCode: String?
)
