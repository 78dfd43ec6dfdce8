package kotlinx.coroutines

import kotlinx.coroutines.internal.Symbol
import kotlinx.coroutines.internal.commonThreadLocal

internal object ThreadLocalEventLoop {
    private val b: ThreadLocal<EventLoop?> = commonThreadLocal(Symbol("ThreadLocalEventLoop"))

    internal fun a(): EventLoop? =
        b.get()

    /**
     * On first use in this thread, falls back to createEventLoop() and stores the result, so
     * later calls get that same instance.
     */
    internal fun b(): EventLoop =
        b.get() ?: createEventLoop().also { b.set(it) }

    internal fun c() {
        b.set(null)
    }

    internal fun d(eventLoop: EventLoop) {
        b.set(eventLoop)
    }
}
