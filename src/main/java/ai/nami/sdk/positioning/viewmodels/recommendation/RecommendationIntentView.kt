/*
 * Only one intent exists: start positioning for a urn and place id, with host and port both
 * nullable.
 */
package ai.nami.sdk.positioning.viewmodels.recommendation

import ai.nami.sdk.pairing.viewmodels.base.NamiPairingViewIntent

sealed interface RecommendationIntentView : NamiPairingViewIntent {
    data class StartPositioningIntentView(
        val urn: String,
        val placeId: Int,
        val host: String?,
        val port: Int?,
    ) : RecommendationIntentView
}
