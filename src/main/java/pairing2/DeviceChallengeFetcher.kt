/*
 * Requests a pairing challenge for the product id and pairing code on the repository's IO
 * dispatcher, then stores the found device, the code, the challenge and its expiry in the pairing
 * state.
 */
package pairing2

import ai.nami.sdk.data.model.DevicePairingChallengeRemote
import ai.nami.sdk.pairing.model.FoundDeviceInfo
import kotlinx.coroutines.withContext
import app.nami.repository.PairingChallengeRequester

class DeviceChallengeFetcher(
    private val pairing: ThreadNetworkPairing,
    private val productId: Int,
    private val pairingCode: String
) {
    suspend operator fun invoke() {
        val challengeRepository = pairing.repository
        // withContext suspends until the requester finishes; if it throws, the exception
        // propagates and the pairing state is left unchanged.
        val remote: DevicePairingChallengeRemote = withContext(
            challengeRepository.ioDispatcher,
            PairingChallengeRequester(challengeRepository, productId, pairingCode)
        )
        val challenge = remote.challenge
        val productLabel = remote.model?.productLabel ?: ""
        // A missing model still yields a FoundDeviceInfo, with product id -1 and an empty label.
        val modelProductId = remote.model?.productId ?: -1
        val info = FoundDeviceInfo(modelProductId, productLabel)
        // copy keeps every other state field as it was and replaces the whole state object at
        // once.
        pairing.pairingState = pairing.pairingState.copy(
            foundDeviceInfo = info,
            pairingCode = pairingCode,
            challenge = challenge,
            challengeExpiresAt = remote.expiresAt
        )
    }
}
