package pairing2

import ai.nami.sdk.model.NamiSavedThreadNetworkInfo
import app.navigation5.PairingListenerRegistry

class SavedBriteLioFetcher(
    private val placeId: Int,
    private val zoneId: Int,
    private val roomId: Int
) {
    suspend operator fun invoke(): NamiSavedThreadNetworkInfo? {
        // Returns null when no listener is registered or the listener has no
        // getSavedBriteLio handler.
        val callback = PairingListenerRegistry.briteLioListener ?: return null
        val onGetBriteLio = callback.getSavedBriteLio ?: return null
        // The cast throws ClassCastException if the handler returns a non-null value of another
        // type.
        return onGetBriteLio.invoke(
            placeId, zoneId, roomId
        ) as NamiSavedThreadNetworkInfo?
    }
}
