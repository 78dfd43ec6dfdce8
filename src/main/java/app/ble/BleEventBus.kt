/*
 * Process-wide channel for Bluetooth events. Producers suspend in emit, and each running subscribe
 * call receives the events sent while it is collecting.
 */
package app.ble

import bluetooth2.BtEvent
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest

object BleEventBus {
    /**
     * There is no replay, so events emitted before a subscriber starts never reach it.
     */
    private val mutableEvents = MutableSharedFlow<BtEvent>()
    private val events: SharedFlow<BtEvent> = mutableEvents.asSharedFlow()

    suspend fun emit(event: BtEvent) {
        mutableEvents.emit(event)
    }

    suspend fun subscribe(onEvent: (BtEvent) -> Unit) {
        // collectLatest cancels handling of an older event when a newer one arrives, and
        // ensureActive then skips onEvent. The call only ends when the caller's coroutine is
        // cancelled.
        events.collectLatest { ev ->
            coroutineContext.ensureActive()
            onEvent(ev)
        }
    }
}
