/*
 * Deletes one pin credential of a place through the pin code API.
 */
package app.jobs

class DeletePinCredential(private val holder: PinCodeRepository, private val placeId: Int, private val pinCodeId: Int) {
    suspend operator fun invoke() = holder.pinCodeApi.deletePinCredential(placeId, pinCodeId)
}
