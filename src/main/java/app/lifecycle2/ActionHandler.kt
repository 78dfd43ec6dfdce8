/*
 * Launches each action in the view model's scope, so invoke returns at once; events raised while
 * processing go to EmitActionCollector.onEvent.
 */
package app.lifecycle2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ActionHandler(
    private val viewModel: RemoteTemplateViewModel
) {

    fun invoke(action: RemoteTemplateViewIntent) {
        viewModel.viewModelScope.launch {
            viewModel.ActionProcessor.process(action, emit = app.lifecycle2.EmitActionCollector::onEvent)
        }
    }
}
