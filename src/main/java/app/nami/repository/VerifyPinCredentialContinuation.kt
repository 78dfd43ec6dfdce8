/*
 * Checks a PIN for a place, returning null when the call succeeds or a parsed error response when
 * it fails.
 */
package app.nami.repository

import ai.nami.sdk.data.common.NamiDataException
import ai.nami.sdk.data.common.NamiDataResult
import ai.nami.sdk.model.pin_code.VerifyPinCredentialErrorResponse
import app.jobs.verifyPinUniquenessCall

internal suspend fun verifyPinCredential(
    repo: PinRepositoryDependencies,
    placeId: Int,
    pin: String,
    secret: String
): VerifyPinCredentialErrorResponse? {
    // Only NamiDataException errors are parsed, with a missing body passed as an empty string; any
    // other exception is rethrown.
    return when (val result = repo.dataSource.callApi(
        repo.dataSource.verifyPinUniquenessCall(placeId, secret, pin)
    )) {
        is NamiDataResult.Success -> null

        is NamiDataResult.Error -> when (val exception = result.exception) {
            is NamiDataException -> VerifyPinCredentialErrorResponse.fromJson(exception.errorBodyString ?: "")
            else -> throw exception
        }
    }
}
