/*
 * Same as ActionHandler but for a SessionViewModel: each action is launched in its scope, and
 * events go to EmitEventLambda.onEvent.
 */
package app.lifecycle2

import androidx.lifecycle.viewModelScope
import crypto.pairing.SessionViewModel
import kotlinx.coroutines.launch

class PresenterActionHandler(
    private val viewModel: SessionViewModel
) {

    fun invoke(action: RemoteTemplateViewIntent) {
        viewModel.viewModelScope.launch {
            viewModel.ActionProcessor.process(action, emit = crypto.pairing.EmitEventLambda::onEvent)
        }
    }
}
