/*
 * Turns a connectivity flow into states for a network indicator. Leading Connected values are
 * dropped, so nothing is shown while the connection starts out healthy. Later values map to
 * Disconnected or Connected. A reconnect starts a three-second timer that emits None through a
 * shared flow merged into the output, and going offline cancels that timer.
 */
package app.chat

import app.throttle.ConnectivityStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

class NetworkIndicatorManager(
    private val scope: CoroutineScope,
    connectivity: Flow<ConnectivityStatus>,
) {
    /**
     * This flow has no replay, so the None from the timeout reaches only collectors that are
     * active when it fires.
     */
    private val stateEvents = MutableSharedFlow<ConnectionState>()
    private var timeoutJob: Job? = null

    private fun cancelTimeout() {
        timeoutJob?.cancel()
        timeoutJob = null
    }

    private fun startTimeout() {
        cancelTimeout()
        // The timer runs in the supplied scope, so cancelling that scope also drops a pending
        // reset to None.
        timeoutJob = scope.launch {
            delay(3_000)
            stateEvents.emit(ConnectionState.None)
        }
    }

    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    val indicatorStates: Flow<ConnectionState> = merge(
        connectivity
            .dropWhile { it == ConnectivityStatus.Connected }
            .map {
                when (it) {
                    ConnectivityStatus.Unknown -> ConnectionState.None
                    ConnectivityStatus.Offline -> {
                        cancelTimeout()
                        ConnectionState.Disconnected
                    }
                    ConnectivityStatus.Connected -> {
                        startTimeout()
                        ConnectionState.Connected
                    }
                }
            },
        stateEvents,
    )

    enum class ConnectionState {
        None,
        Connected,
        Disconnected,
    }
}
