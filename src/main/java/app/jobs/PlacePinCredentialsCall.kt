/*
 * Fetches place pin credentials for one pin code; invoke is module-internal.
 */
package app.jobs

class PlacePinCredentialsCall(
  private val repository: PinCodeRepository,
  private val pinCodeId: Int
) {
  internal suspend operator fun invoke() =
    repository.pinCodeApi.getPlacePinCredentials(pinCodeId)
}
