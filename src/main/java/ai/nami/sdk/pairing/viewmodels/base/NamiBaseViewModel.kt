/*
 * Base view model that republishes each handled intent on a shared flow, while subclasses supply
 * the UI state.
 */
package ai.nami.sdk.pairing.viewmodels.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

abstract class NamiBaseViewModel<I : NamiPairingViewIntent, S : NamiPairingUIState> :
    ViewModel() {
  val viewIntentFlow = MutableSharedFlow<I>()

  abstract val uiState: StateFlow<S>

  open fun handleViewIntent(viewIntent: I) {
    // With no replay or buffer, an intent emitted while nothing collects is dropped.
    viewModelScope.launch { viewIntentFlow.emit(viewIntent) }
  }
}
