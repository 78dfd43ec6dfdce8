package app.jobs

import ai.nami.sdk.data.model.datarequest.CreatePinCodeRequest
import ai.nami.sdk.data.model.pin_credentials.RemotePlacePinCredential
import retrofit2.Response

class UpdatePinCredentialCall(
  private val repository: PinCodeRepository,
  private val pinCodeId: Int,
  private val credentialId: Int,
  private val primaryValue: String,
  private val secondaryValue: String
) {
  /**
   * The argument order decides which field of CreatePinCodeRequest gets each value. The result is
   * the updated credential's response, as callApi takes it.
   */
  suspend operator fun invoke(): Response<RemotePlacePinCredential> {
    val request = CreatePinCodeRequest(primaryValue, secondaryValue)
    return repository.pinCodeApi.updatePinCredential(pinCodeId, credentialId, request)
  }
}
