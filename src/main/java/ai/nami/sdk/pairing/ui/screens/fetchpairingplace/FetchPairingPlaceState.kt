/*
 * Screen states for fetching a pairing place: idle, in progress, success with place, zone and room
 * ids plus a zone name, or failure with an optional message.
 */
package ai.nami.sdk.pairing.ui.screens.fetchpairingplace

import androidx.annotation.Keep

@Keep
sealed interface FetchPairingPlaceState {
    @Keep
    object Fetching : FetchPairingPlaceState

    @Keep
    object Default : FetchPairingPlaceState

    @Keep
    data class FetchSuccess(
        val placeId: Int,
        val zoneId: Int,
        val roomId: Int,
        val zoneName: String
    ) : FetchPairingPlaceState

    @Keep
    data class FetchFail(val message: String?) : FetchPairingPlaceState
}
