/*
 * Fetches hashing parameters for one pin code through pinCodeApi.
 */
package app.jobs

class HashingParamsCall(
  private val repository: PinCodeRepository,
  private val pinCodeId: Int
) {
  suspend operator fun invoke() =
    repository.pinCodeApi.getHashingParams(pinCodeId)
}
