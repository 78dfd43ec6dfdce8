/*
 * Checks that pairing is at the renaming step, rejects the rename once the retry count is too
 * high, and otherwise runs one rename attempt through the pairing's step runner.
 */
package pairing2

import ai.nami.sdk.pairing.model.NamiPairingStep
import ai.nami.sdk.pairing.model.PairingError
import ai.nami.sdk.pairing.model.PairingErrorCode

class ScanWifiNetworksCoroutine(
    private val pairing: ThreadNetworkPairing
) {
    suspend operator fun invoke(): Any? {
        pairing.stepChecker.checkStep(pairing.currentStep, NamiPairingStep.RENAMING_DEVICE_STEP)
        val retryCount = pairing.pairingState.renameRetryCount
        // The test is strict, so a count of 5 still runs an attempt while 6 throws.
        if (retryCount > 5) {
            throw PairingError(PairingErrorCode.ExceededMaximumNumberOfRetries)
        }
        return pairing.runStep(RenameDeviceAttempt(pairing, retryCount))
    }
}
