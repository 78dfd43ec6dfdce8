/*
 * Abstract recommendations view model that fixes the base view model to recommendation intents and
 * recommendation state.
 */
package ai.nami.sdk.positioning.viewmodels.recommendation

import ai.nami.sdk.pairing.viewmodels.base.NamiBaseViewModel

abstract class WidarRecommendationsViewModel :
    NamiBaseViewModel<RecommendationIntentView, RecommendationUiState>()
