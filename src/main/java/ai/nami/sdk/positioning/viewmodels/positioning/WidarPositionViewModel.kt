/*
 * Abstract position view model that fixes the base view model to position intents and position UI
 * state.
 */
package ai.nami.sdk.positioning.viewmodels.positioning

import ai.nami.sdk.pairing.viewmodels.base.NamiBaseViewModel

abstract class WidarPositionViewModel :
    NamiBaseViewModel<WidarPositionIntentView, WidarPositionUiState>()
