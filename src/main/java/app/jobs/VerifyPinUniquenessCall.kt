/*
 * Wraps the name and PIN in a request body and defers the uniqueness check in a suspend lambda.
 */
package app.jobs

import ai.nami.sdk.data.model.datarequest.CreatePinCodeRequest

fun PinCodeRepository.verifyPinUniquenessCall(placeId: Int, name: String, pin: String) = suspend {
    pinCodeApi.verifyPinCredentialUniqueness(placeId, CreatePinCodeRequest(name, pin))
}
