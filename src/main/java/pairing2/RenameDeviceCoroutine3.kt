/*
 * Finishes pairing and names the device once the scanning step is reached. A new device is paired
 * through a signed Bluetooth challenge and a cloud pairing request. If pairingState already holds
 * a device id, that device's name is reloaded from the repository instead. Either path advances
 * currentStep once and then runs the rename action under session retry.
 */
package pairing2

import ai.nami.sdk.common.NamiSdkSession
import ai.nami.sdk.pairing.model.FoundDeviceInfo
import ai.nami.sdk.pairing.model.NamiPairingStep
import ai.nami.sdk.pairing.model.PairingDataCloud
import ai.nami.sdk.pairing.model.PairingError
import ai.nami.sdk.pairing.model.PairingErrorCode
import ai.nami.sdk.pairing.model.PairingType
import ai.nami.sdk.pairing.model.RenameDeviceResult
import ai.nami.sdk.pairing.model.toPairingDataCloud
import ble.pairing.ChallengeDeviceCoroutine

internal class RenameDeviceCoroutine3(
    private val controller: ThreadNetworkPairing,
    private val deviceName: String,
) {
    suspend operator fun invoke(): RenameDeviceResult {
        controller.pairingScript.checkStep(
            controller.currentStep,
            NamiPairingStep.SCANNING_DEVICE_STEP
        )
        // The name is applied first, through the session-retry wrapper, before either path reads
        // the challenge, certificate and room from pairingState.
        controller.withSessionRetry(ApplyDeviceNameCoroutine(controller))
        val challenge = controller.pairingState.challenge
        val certificate = controller.pairingState.certificate
        val roomId = controller.pairingState.roomId
        // A missing foundDeviceInfo and an id of 0 both mean no device is paired yet, so the
        // challenge path runs.
        val deviceId = controller.pairingState.foundDeviceInfo?.deviceId ?: 0
        val foundDeviceInfo = if (deviceId == 0) {
            // send challenge
            val signedChallenge =
                controller.bluetoothService.runWithTimeout(
                    null,
                    ChallengeDeviceCoroutine(
                        controller.bluetoothService,
                        challenge
                    )
                )
            // A null or empty signature stops pairing before any server request is made.
            if (signedChallenge.isNullOrEmpty()) {
                throw PairingError(PairingErrorCode.Common)
            }
            // No device name is sent when only the Wi-Fi credentials are updated
            val deviceName =
                if (NamiSdkSession.pairingType == PairingType.UPDATE_WIFI_CREDENTIAL) null else deviceName
            val pairingDataServer =
                controller.deviceRepository.devicePairing(
                    roomId,
                    deviceName,
                    challenge,
                    signedChallenge,
                    certificate,
                    NamiSdkSession.pairingType.type
                )
            // A null server response fails pairing; otherwise its payload becomes the data the
            // device needs for cloud pairing.
            val pairingDataCloud = pairingDataServer?.toPairingDataCloud()
                ?: throw PairingError(PairingErrorCode.Common)
            val remoteDeviceEntity = pairingDataServer.device
            val deviceUrn = remoteDeviceEntity?.urn
            val deviceUid = remoteDeviceEntity?.uidInLong
            val deviceTypeId = remoteDeviceEntity?.model?.productId
            val deviceId = remoteDeviceEntity?.id

            var newFoundDeviceInfo: FoundDeviceInfo? = null
            // foundDeviceInfo is stored only when all five device fields came back. Otherwise the
            // state is left unchanged and pairing fails at the later success check, after the
            // Bluetooth cloud pairing has still been attempted.
            if (remoteDeviceEntity != null && deviceUid != null && deviceUrn != null && deviceTypeId != null && deviceId != null) {
                newFoundDeviceInfo = FoundDeviceInfo(
                    deviceTypeId = deviceTypeId,
                    name = remoteDeviceEntity.name.orEmpty(),
                    deviceUrn = deviceUrn,
                    deviceUid = deviceUid,
                    deviceId = deviceId,
                )
                controller.pairingState = controller.pairingState.copy(foundDeviceInfo = newFoundDeviceInfo)
            }
            // pairing with server
            val isPairSuccess = controller.bluetoothService.pairWithCloud(
                PairingDataCloud(
                    ciphertext = pairingDataCloud.ciphertext,
                    iv = pairingDataCloud.iv,
                    authTag = pairingDataCloud.authTag,
                    serverKey = pairingDataCloud.serverKey,
                    deviceUrn = pairingDataCloud.deviceUrn,
                )
            )
            // The step advances only if the device reports cloud pairing success and a complete
            // device record was built.
            if (!isPairSuccess || newFoundDeviceInfo == null) {
                throw PairingError(PairingErrorCode.Common)
            }
            controller.currentStep = controller.currentStep.nextStep()
            newFoundDeviceInfo
        } else {
            // For a known device, the repository's name replaces the stored one and the other
            // found-device fields are kept.
            val dbDevice = controller.deviceRepository.device(deviceId, deviceName)
            val found = controller.pairingState.foundDeviceInfo?.copy(name = dbDevice.name)
                ?: FoundDeviceInfo()
            controller.pairingState = controller.pairingState.copy(
                foundDeviceInfo = found
            )
            controller.currentStep = controller.currentStep.nextStep()
            found
        }
        val zoneId = controller.pairingState.zoneId
        val placeId = controller.pairingState.placeId
        // The device category from pairingState overrides whatever category the rename action
        // returned.
        return (controller.withSessionRetry(
            RenameDeviceAction(
                foundDeviceInfo,
                controller,
                zoneId,
                placeId
            )
        )).copy(deviceCategory = controller.pairingState.deviceCategory)
    }
}
