/*
 * Creates a pin code at a place by wrapping the label and code in one request.
 */
package app.jobs

import ai.nami.sdk.data.model.datarequest.CreatePinCodeRequest

class CreatePinCode(private val holder: PinCodeRepository, private val placeId: Int, private val label: String, private val pinCode: String) {
    suspend operator fun invoke() = holder.pinCodeApi.createPinCode(placeId, CreatePinCodeRequest(label, pinCode))
}
