/*
 * Hands the device being paired to RenameDeviceCoroutine, wrapped in withSessionRetry, together
 * with a Thread border router from its zone, and returns that call's result. It first checks that
 * the session is at RENAMING_DEVICE_STEP and that the found device supports Thread. The router is
 * the first zone device, other than the new one, flagged as a border router.
 */
package pairing2

import ai.nami.sdk.pairing.model.NamiPairingStep
import ai.nami.sdk.pairing.model.PairingError
import ai.nami.sdk.pairing.model.PairingErrorCode

class FindBorderRouterCoroutine(private val pairingSession: ThreadNetworkPairing) {

    suspend fun run(): Any? {
        val pairingStep = NamiPairingStep.RENAMING_DEVICE_STEP
        if (pairingSession.currentStep != pairingStep)
            throw PairingError(
                PairingErrorCode.IncorrectPairingStep,
                pairingSession.currentStep.formatError(pairingStep)
            )
        // A missing found device is reported as NoThreadNetworkAvailable, not as a missing-device
        // error.
        val newDeviceInfo = pairingSession.pairingState.foundDevice ?: throw PairingError(
            PairingErrorCode.NoThreadNetworkAvailable
        )
        if (!newDeviceInfo.isCommissioningDeviceSupportThread())
            throw PairingError(
                PairingErrorCode.Common,
                "Can not call this function for non Thread Device."
            )
        val zoneId = pairingSession.pairingState.zoneId
        val newDeviceURN = newDeviceInfo.deviceUrn
        val currentDevices = pairingSession.deviceRepository.fetchDevices(zoneId)
        // Another device (not the one being paired) that can act as Thread border router
        val newBorderRouterDevice =
            currentDevices.find { item -> item.urn != newDeviceURN && item.isThreadBorderRouter }
                ?: throw PairingError(PairingErrorCode.NoThreadNetworkAvailable)
        // A border router was found, so the list holds at least one device. A size of 1 means the
        // zone holds only that router.
        val doesNotHaveOtherDevices = (currentDevices.size == 1)
        val placeId = pairingSession.pairingState.placeId
        val newDeviceName = newDeviceInfo.deviceName
        return pairingSession.withSessionRetry {
            RenameDeviceCoroutine(
                pairingSession,
                placeId,
                zoneId,
                newBorderRouterDevice,
                doesNotHaveOtherDevices,
                newDeviceName
            ).run()
        }
    }
}
