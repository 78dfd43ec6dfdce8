/*
 * Models the single fetch request, which carries a session code and a room id.
 */
package ai.nami.sdk.pairing.ui.screens.fetchpairingplace

import androidx.annotation.Keep

@Keep
internal sealed interface FetchPairingPlaceAction {
    @Keep
    data class FetchAction(val sessionCode: String, val roomId: String) :
        FetchPairingPlaceAction
}
