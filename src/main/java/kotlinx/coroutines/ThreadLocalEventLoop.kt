package kotlinx.coroutines

import kotlinx.coroutines.internal.d0
import kotlinx.coroutines.internal.n0_2

internal object ThreadLocalEventLoop {
    private val b: ThreadLocal<k1_2?> = n0_2.a(d0("ThreadLocalEventLoop"))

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
