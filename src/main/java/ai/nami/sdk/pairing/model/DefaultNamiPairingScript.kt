package ai.nami.sdk.pairing.model

/** Specify the model and how it handles the pairing process */
class DefaultNamiPairingScript : NamiPairingScript {
  override fun checkStep(
    currentStep: NamiPairingStep,
    stepNeedToPass: NamiPairingStep,
  ) {
    // Equal or later steps pass; only an earlier step number throws IncorrectPairingStep.
    if (currentStep.step < stepNeedToPass.step) {
      throw PairingError(
        PairingErrorCode.IncorrectPairingStep,
        currentStep.formatError(stepNeedToPass),
      )
    }
  }
}
