/*
 * A callable that sends the stored pairing challenge request for one device id through the
 * repository's device API.
 */
package app.jobs

import ai.nami.sdk.data.model.datarequest.DevicePairingChallengeRequest

class DevicePairingChallengeRequest2(
    private val repository: DeviceRepository,
    private val deviceId: Int,
    private val request: DevicePairingChallengeRequest
) {

    suspend operator fun invoke() =
        repository.deviceApi.getDevicePairingChallenge(deviceId, request)
}
