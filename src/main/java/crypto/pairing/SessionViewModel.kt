package crypto.pairing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.devices.PairingController
import app.lifecycle2.ConnectRequest
import app.lifecycle2.ControllerSyncState
import app.lifecycle2.CreatedEvent
import app.lifecycle2.LifecycleEvent
import app.lifecycle2.LoadState
import app.lifecycle2.ReadyEvent
import app.lifecycle2.StateChange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

/**
 * [ViewModel] that acts a controller. This is the connecting bridge between [LifecycleEvent]s and the [PairingController].
 *
 * @property controller controller logic
 */
class SessionViewModel(val controller: PairingController) : ViewModel() {

    /**
     * No replay and no buffer, so an event emitted while nothing collects is dropped.
     */
    val events = MutableSharedFlow<LifecycleEvent>()

    /**
     * UI State collectable within the composition.
     * This folds the handled events and the controller states, mapped to [ControllerSyncState], into a [LoadState].
     */
    val uiState: StateFlow<LoadState>

    init {
        val initialState = LoadState()
        // transformLatest cancels a running controller.connect() when a newer event arrives, so
        // CreatedEvent is emitted only if connect finishes first. Eager stateIn starts collecting
        // at construction, so events are received before any UI subscribes.
        uiState = merge(
            events.transformLatest<LifecycleEvent, StateChange> { event ->
                when (event) {
                    is ConnectRequest -> emitAll(flow { controller.connect(); emit(CreatedEvent) })
                    else -> emitAll(flow { emit(ReadyEvent) })
                }
            },
            object : Flow<ControllerSyncState> {
                // Maps each controller status to a ControllerSyncState so it can be merged with
                // the event-driven changes.
                override suspend fun collect(collector: FlowCollector<ControllerSyncState>) {
                    controller.DeviceStatus.collect(ResultCollector(collector))
                }
            }
        ).scan(initialState) { previous, state ->
            state.reduce(previous)
        }
            .stateIn(this.viewModelScope, SharingStarted.Eagerly, initialState)
    }
}
