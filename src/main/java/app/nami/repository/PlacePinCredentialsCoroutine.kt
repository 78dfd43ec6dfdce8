package app.nami.repository

import ai.nami.sdk.data.common.unwrapped
import ai.nami.sdk.data.model.pin_credentials.GetPlacePinCredentialResponse
import ai.nami.sdk.model.pin_code.PlacePinCredential
import app.jobs.PlacePinCredentialsCall

/**
 * Lists the pin credentials that belong to a place.
 */
internal suspend fun PinRepositoryDependencies.placePinCredentialsCoroutine(
    placeIndex: Int
): List<PlacePinCredential> {
    return dataSource.run {
        callApi(
            apiCall = PlacePinCredentialsCall(
                placeIndex = placeIndex,
                dataSource = this
            )
        ).unwrapped(::toPlacePinCredentials)
    }
}

/**
 * Keeps only the id and name of each credential, in the order of the response list.
 */
private fun toPlacePinCredentials(r: GetPlacePinCredentialResponse) = r.pinCredentials.map {
    PlacePinCredential(it.id, it.name)
}
