/*
 * Fetches a place's PIN hashing parameters through the PIN data source and converts the response
 * into PlaceHashingParams.
 */
package app.nami.repository

import ai.nami.sdk.data.common.unwrapped
import ai.nami.sdk.data.model.pin_credentials.GetHashingParamsResponse
import ai.nami.sdk.model.pin_code.PlaceHashingParams
import app.jobs.HashingParamsCall

internal suspend fun PinRepositoryDependencies.hashingParamsCoroutine(
    placeIndex: Int
): PlaceHashingParams {
    // placeIndex goes to HashingParamsCall as pinCodeId, and the data source itself (this inside
    // run) is passed as its repository.
    return dataSource.run {
        callApi(
            block = HashingParamsCall(
                pinCodeId = placeIndex,
                repository = this
            )::invoke
        ).unwrapped(::toPlaceHashingParams)
    }
}

/**
 * Copies hashFunction, iterations and salt unchanged.
 */
private fun toPlaceHashingParams(r: GetHashingParamsResponse) = PlaceHashingParams(
    hashFunction = r.hashFunction, iterations = r.iterations, salt = r.salt
)
