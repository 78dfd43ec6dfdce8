package ai.nami.sdk.pairing.model

/**
 * Interface to handle the pairing script
 */
interface NamiPairingScript {
    /**
     * Checks the current step against the step that needs to be passed.
     *
     * @param currentStep The current step in the pairing process.
     * @param stepNeedToPass The step that needs to be passed to proceed.
     */
    fun checkStep(currentStep: NamiPairingStep, stepNeedToPass: NamiPairingStep)
}
