/*
 * Validates a scanned QR code. When the code parses and every id is usable, it stores the place,
 * room, zone name, QR data and category in the pairing state and moves to the QR scanning step.
 * The first registered validator, if there is one, may replace the zone id. Returns true only when
 * the state was updated, and throws when the session is unauthorized.
 */
package pairing2

import ai.nami.sdk.common.NamiLog
import ai.nami.sdk.common.NamiSdkSession
import ai.nami.sdk.model.DeviceCategory
import ai.nami.sdk.pairing.model.NamiPairingStep
import ai.nami.sdk.pairing.model.PairingError
import ai.nami.sdk.pairing.model.PairingErrorCode
import ai.nami.sdk.pairing.model.QRPairingDeviceData
import app.navigation5.PairingListenerRegistry
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class ValidateQrCodeAction(
    private val session: ThreadNetworkPairing,
    private val qrCode: String,
    private val requestedZoneId: Int,
    private val coroutineScope: CoroutineScope,
    private val placeId: Int,
    private val roomId: Int,
    private val zoneName: String,
    private val deviceCategory: DeviceCategory?
) {
    @Throws(PairingError::class)
    suspend operator fun invoke(): Boolean {
        if (!NamiSdkSession.isAuthorized()) throw PairingError(PairingErrorCode.UnAuthorized)
        NamiLog.e("start validateQRCode pairingModelData: ${session.pairingState.maskedForLog()}", "NamiPairing")

        val data = QRPairingDeviceData.from(qrCode) ?: return false

        // Only the first registered validator is consulted; with none, the id from the request or
        // the state stands.
        val validateQrCodeData = PairingListenerRegistry.qrCodeValidators.firstOrNull()

        // -1 means no id was given, so the id stored in the pairing state is used
        var zoneIdResolved = if (requestedZoneId == -1) session.pairingState.roomId else requestedZoneId

        if (validateQrCodeData != null) {
            val resolveZoneChallenge =
                coroutineScope.async(session.dispatcher + CoroutineExceptionHandler { _, _ -> }) {
                    QrValidateCoroutine(validateQrCodeData, data, zoneIdResolved).invoke()
                }
            // Awaiting at once keeps this sequential; the async only moves the validator call onto
            // the controller's dispatcher.
            val resolvedZone = resolveZoneChallenge.await()
            // A null or -1 answer keeps the earlier id; for example, a request of 7 and an answer
            // of -1 stays 7.
            if (resolvedZone != null && resolvedZone != -1) {
                zoneIdResolved = resolvedZone
            }
        }

        // Any -1 id, or the default zone name, rejects the code with false and leaves the state
        // untouched.
        if (!(zoneIdResolved == -1 || placeId == -1 || roomId == -1 || zoneName == "nami_core_sdk_default_zone_name")) {
            session.pairingState =
                session.pairingState.copy(
                    placeId = placeId,
                    zoneId = roomId,
                    roomId = zoneIdResolved,
                    zoneName = zoneName,
                    qrPairingDeviceData = data,
                    deviceCategory = deviceCategory ?: DeviceCategory.OTHERS
                )
            session.currentStep = NamiPairingStep.SCANNING_QR_CODE_STEP

            NamiLog.e("end validateQRCode pairingModelData: ${session.pairingState.maskedForLog()}", "NamiPairing")

            return true
        }
        return false
    }
}

// Keeps the Wi-Fi password out of the log output
private fun PairingModelData.maskedForLog(): PairingModelData =
    copy(wifiPassword = wifiPassword?.let { "***" })
