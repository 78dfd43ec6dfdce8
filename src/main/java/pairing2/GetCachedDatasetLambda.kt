/*
 * Returns the pinned BSSID from the owner's pairing state, fetching it once through a
 * session-retried coroutine and storing it back into that state.
 */
package pairing2

class GetCachedDatasetLambda(
    private val owner: ThreadNetworkPairing
) : suspend () -> ByteArray? {
    override suspend fun invoke(): ByteArray? {
        var cachedState = owner.pairingState
        val cachedBssid = cachedState.pinnedBSSID
        return if (cachedBssid != null) {
            cachedBssid
        } else {
            // Fetched once, then kept in the pairing state
            val  bssid = owner.withSessionRetry<ByteArray>(SavedBssidCoroutine(cachedState.placeId, cachedState.zoneId, cachedState.roomId, owner))
            // Copies the current state, not cachedState, so fields changed while the fetch was
            // suspended are kept.
            val updateState = owner.pairingState.copy(pinnedBSSID = bssid)
            owner.pairingState = updateState
            bssid
        }
    }
}
