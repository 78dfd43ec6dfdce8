/*
 * Turns each lifecycle event into a flow and forwards all of that flow's items to the caller's
 * collector. Most branches delegate to small collector classes that share the view model's pairing
 * controller. Work inside flow {} runs only when emitAll collects it, whereas the feature-menu and
 * resumed branches do their work while building the flow.
 */
package app.lifecycle2

import app.devices.ControllerCache
import app.devices.PairingController
import app.variables.DeviceCategory2
import app.variables.NavigationVariable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onStart

class ActionHandlerCollector(
    private val viewModel: RemoteTemplateViewModel
) {
    suspend fun collect(
        collector: FlowCollector<Any>,
        action: LifecycleEvent
    ) {
        val flow: Flow<Any> = when (action) {
            is LifecycleEvent.BackRequest -> flow { EmptyStatePlaceholder(viewModel).collect(this) }
            is LifecycleEvent.FeatureMenuItem -> {
                // The cast throws ClassCastException unless the view model's controller is a
                // PairingController; the resumed branch has the same precondition.
                val ctrl = (viewModel.pairingController as PairingController)
                // Clears a pending error before syncing again.
                if (ctrl.state.value.error != null) {
                    ControllerCache.reset()
                    ControllerCache.items.clear()
                    ctrl.state.update { it.copy(error = null) }
                }
                // With all fields null, the effect carries no loading flag, error, dialog or tag.
                flowOf(SyncedFromController(null, null, null, null))
            }

            is LifecycleEvent.HandleSduiAction -> { flow { UriLoadCollector(viewModel, action.uri, action.divActionExecutor).collect(this) } }

            is LifecycleEvent.LifecycleActiveState -> {
                // Emissions come in this order: onStart yields DestroyedEvent, then the delayed
                // collector yields PausedEvent. The catch turns any exception from either into an
                // ErrorEvent.
                flow<Any> { DelayedRefreshCollector(viewModel,action.isActive).collect(this) }
                    .onStart { EmitSyncCollector().collect(this) }
                    .catch { e -> ErrorMapper().map(this,e) }
            }

            is LifecycleEvent.ResumedEvent -> {
                val ctrl = (viewModel.pairingController as PairingController)
                val nav = ctrl.templateVariableBridge.readVariable(
                    DeviceCategory2.Navigation, NavigationVariable::class
                )
                // With no navigation variable, this yields an empty title, both flags false and a
                // null link.
                flowOf(
                    SyncedNavBarData(
                        nav?.title ?: "",
                        nav?.isShowBackButton == true,
                        nav?.isShowTrailingItem ?: false,
                        nav?.trailingItemLink
                    )
                )
            }

            is LifecycleEvent.StartedEvent -> {
                flow { ShowLoadingCollector(viewModel).collect(this) }
            }
        }
        collector.emitAll(flow)
    }
}
