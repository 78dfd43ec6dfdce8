/*
 * Pushes the given lifecycle event into the view model's action flow.
 */
package app.lifecycle2

class EmitActionCollector(
    private val viewModel: RemoteTemplateViewModel,
    private val action: LifecycleEvent
) {
    suspend fun collect() {
        viewModel.actionFlow.emit(action)
    }
}
