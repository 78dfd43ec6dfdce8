/*
 * Reads and updates PIN credentials through the PIN data source. The top-level function lists a
 * place's credentials, reducing each to its id and name. The class holds the identifiers and two
 * values for one credential; when invoked, it sends an UpdatePinCredentialCall and maps the
 * returned remote credential the same way. Both wrap their call in callApi and pass the result
 * through unwrapped.
 */
package app.nami.repository

import ai.nami.sdk.data.common.unwrapped
import ai.nami.sdk.data.model.pin_credentials.GetPlacePinCredentialResponse
import ai.nami.sdk.model.pin_code.PlacePinCredential
import app.jobs.PlacePinCredentialsCall
import ai.nami.sdk.data.model.pin_credentials.RemotePlacePinCredential
import app.jobs.UpdatePinCredentialCall

internal suspend fun PinRepositoryDependencies.placePinCredentialsCoroutine(
    placeIndex: Int
): List<PlacePinCredential> {
    // placeIndex is sent as pinCodeId, with the data source passed as the call's repository.
    return dataSource.run {
        callApi(
            block = PlacePinCredentialsCall(
                pinCodeId = placeIndex,
                repository = this
            )::invoke
        ).unwrapped(::toPlacePinCredentials)
    }
}

private fun toPlacePinCredentials(r: GetPlacePinCredentialResponse) = r.pinCredentials.map {
    PlacePinCredential(it.id, it.name)
}

/**
 * Each instance is bound to one credential update, so invoking it again repeats the same request
 * with the same values.
 */
class PlacePinCredentialsCoroutine(
    private val holder: PinRepositoryDependencies,
    private val pinCodeId: Int,
    private val credentialId: Int,
    private val secondaryValue: String,
    private val primaryValue: String,
) {

    suspend operator fun invoke(
    ): PlacePinCredential {
        // Arguments are positional: repository, pinCodeId, credentialId, primaryValue,
        // secondaryValue. Reordering them would change which value the call receives.
        val repository = holder.dataSource
        return repository.callApi(
            UpdatePinCredentialCall(
                repository,
                pinCodeId,
                credentialId,
                primaryValue,
                secondaryValue,
            )::invoke,
        ).unwrapped(::toPlacePinCredential)
    }

    companion object {
        private fun toPlacePinCredential(remote: RemotePlacePinCredential): PlacePinCredential {
            return PlacePinCredential(remote.id, remote.name)
        }
    }
}
