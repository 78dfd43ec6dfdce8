/*
 * Fetches a pairing challenge for a device code in a place and returns the raw
 * DevicePairingChallengeRemote without mapping it to a model.
 */
package app.nami.repository

import ai.nami.sdk.data.common.NamiDataResult
import ai.nami.sdk.data.model.DevicePairingChallengeRemote
import ai.nami.sdk.data.model.datarequest.DevicePairingChallengeRequest
import app.jobs.DevicePairingChallengeRequest2

class PairingChallengeRequester(
    private val repository: DeviceRepository,
    private val placeId: Int,
    private val deviceCode: String,
) {
    suspend operator fun invoke() =
        with(repository.deviceRemoteDataSource) {
            // The result is matched directly rather than through unwrapped. An error rethrows its
            // exception, and success data of any other type fails the cast with
            // ClassCastException.
            when (val result = callApi(
                DevicePairingChallengeRequest2(
                    repository.deviceRemoteDataSource,
                    placeId,
                    DevicePairingChallengeRequest(deviceCode)
                )::invoke
            )) {
                is NamiDataResult.Success -> result.data as DevicePairingChallengeRemote
                is NamiDataResult.Error -> throw result.exception
            }
        }
}
