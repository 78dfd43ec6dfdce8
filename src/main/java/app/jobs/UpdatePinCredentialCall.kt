package app.jobs

import ai.nami.sdk.data.model.datarequest.CreatePinCodeRequest

class UpdatePinCredentialCall(
  private val repository: PinCodeRepository,
  private val pinCodeId: Int,
  private val credentialId: Int,
  private val primaryValue: String,
  private val secondaryValue: String
) {
  /**
   * The argument order decides which field of CreatePinCodeRequest gets each value. The result is
   * untyped, so callers check it.
   */
  suspend operator fun invoke(): Any? {
    val request = CreatePinCodeRequest(primaryValue, secondaryValue)
    return repository.pinCodeApi.updatePinCredential(pinCodeId, credentialId, request)
  }
}
