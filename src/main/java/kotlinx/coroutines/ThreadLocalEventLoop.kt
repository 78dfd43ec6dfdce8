package kotlinx.coroutines

import kotlinx.coroutines.internal.Symbol
import kotlinx.coroutines.internal.commonThreadLocal

internal object ThreadLocalEventLoop {
    private val b: ThreadLocal<k1_2?> = commonThreadLocal(Symbol("ThreadLocalEventLoop"))

    internal fun a(): k1_2? =
        b.get()

    /**
     * On first use in this thread, falls back to n1_2.a() and stores the result, so later calls
     * get that same instance.
     */
    internal fun b(): k1_2 =
        b.get() ?: n1_2.a().also { b.set(it) }

    internal fun c() {
        b.set(null)
    }

    internal fun d(eventLoop: k1_2) {
        b.set(eventLoop)
    }
}
