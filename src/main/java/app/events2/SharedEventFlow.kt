package app.events2

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * A reusable utility class that creates a shared flow for emitting events.
 *
 * @param T the type of events this flow will emit
 * @param replay the number of events replayed to new subscribers
 * @param bufferOverflow strategy for handling buffer overflow
 */
abstract class SharedEventFlow<T>(
    replay: Int = 1,
    bufferOverflow: BufferOverflow = BufferOverflow.DROP_OLDEST
) {
    /**
     * Extra capacity is zero, so the buffer holds just the replay slots. With replay 0, the
     * library requires SUSPEND overflow or construction throws.
     */
    private val _events = MutableSharedFlow<T>(
        replay = replay,
        extraBufferCapacity = 0,
        onBufferOverflow = bufferOverflow
    )
    
    /**
     * The shared flow of events that can be observed by multiple collectors.
     */
    val events: SharedFlow<T> = _events.asSharedFlow()
    
    /**
     * Try to emit an event to the flow.
     * 
     * @param event the event to emit
     * @return true if the event was emitted, false otherwise
     */
    fun emitEvent(event: T): Boolean {
        // Never suspends. With the default replay 1 and DROP_OLDEST it returns true, and a newer
        // event replaces an unread one.
        return _events.tryEmit(event)
    }
}
