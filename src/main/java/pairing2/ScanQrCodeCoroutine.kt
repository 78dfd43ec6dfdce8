/*
 * Runs the QR scanning step: a Bluetooth handshake on the stored QR data yields the device URN, a
 * session-retried fetch loads the device, its category is checked against the requested one, and
 * the place's devices and scanned category are written into the pairing state before the step
 * advances.
 */
package pairing2

import ai.nami.sdk.common.NamiLog
import ai.nami.sdk.common.NamiSdkSession
import ai.nami.sdk.model.DeviceCategory
import ai.nami.sdk.pairing.model.NamiPairingStep
import ai.nami.sdk.pairing.model.PairingError
import ai.nami.sdk.pairing.model.PairingErrorCode
import ai.nami.sdk.pairing.model.PlaceDeviceInfo
import ai.nami.sdk.pairing.model.ScanDeviceResult
import app.nami.repository.DevicesCoroutine
import ble.pairing.QrPairingHandshake
import kotlinx.coroutines.withContext

class ScanQrCodeCoroutine(
    private val controller: ThreadNetworkPairing
) {
    suspend operator fun invoke(): ScanDeviceResult {
        // Checks the current step against the QR scanning step before any Bluetooth work begins.
        controller.pairingScript.checkStep(
            controller.currentStep,
            NamiPairingStep.SCANNING_QR_CODE_STEP
        )

        // Without QR data from an earlier step, the scan fails as an invalid QR format.
        val qrData = controller.pairingState.qrPairingDeviceData
            ?: throw PairingError(PairingErrorCode.DeviceQrCodeFormatInvalid)

        // roomId from the current state
        val roomId = controller.pairingState.roomId

        // Perform QR pairing handshake
        val deviceUrn = controller.bluetoothService
            .runWithTimeout(
                null,
                QrPairingHandshake(
                    controller.bluetoothService,
                    qrData
                )
            ) ?: throw PairingError(PairingErrorCode.Common)

        // Fetch device info with session retry
        controller.withSessionRetry(
            action = DeviceChallengeFetcher(
                controller = controller,
                placeId = roomId,
                deviceUrn = deviceUrn
            )
        )

        // The fetch above is expected to store the found device in the state; it is read back
        // here, and a missing value fails as Unknown.
        val foundDevice = controller.pairingState.foundDeviceInfo
            ?: throw PairingError(PairingErrorCode.Unknown)

        val scannedCategory = DeviceCategory.findDeviceCategoryBy(foundDevice.productId)
        // A requested category of OTHERS accepts any scan; otherwise the category derived from the
        // product id must equal the requested one, or the scan fails as a mismatch.
        if (controller.pairingState.deviceCategory != DeviceCategory.OTHERS
            && scannedCategory != controller.pairingState.deviceCategory
        ) {
            throw PairingError(PairingErrorCode.DeviceMismatchQRCode)
        }

        val repository = controller.deviceRepository
        // Loads the devices already in the place on the repository's dispatcher, so the state can
        // list their URNs and names.
        val placeDevices = withContext(
            repository.dispatcher,
            DevicesCoroutine(repository, controller.pairingState.placeId, null)
        )

        // Update pairing state with the found device data
        controller.pairingState = controller.pairingState.copy(
            foundDeviceInfo = foundDevice,
            devicesInPlace = placeDevices.map {
                PlaceDeviceInfo(
                    deviceUrn = it.urn,
                    deviceName = it.name
                )
            },
            deviceCategory = scannedCategory
        )

        // Move to next step
        controller.currentStep = controller.currentStep.nextStep()
        NamiLog.e("scanDevice pairingModelData: ${controller.pairingState}", "NamiPairing")

        // Return scan result
        return ScanDeviceResult(
            device = foundDevice,
            zoneName = controller.pairingState.zoneName,
            category = scannedCategory,
            sdkPairingType = NamiSdkSession.getPairingType()
        )
    }
}
