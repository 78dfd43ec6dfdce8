package kotlinx.coroutines

import kotlinx.atomicfu.atomic

// Runs the handler at most once, however often it is invoked.
internal class z1_2(
    private val handler: (Throwable?) -> Unit
): f2_2() {
    private val _invoked = atomic(0)

    override fun v(cause: Throwable?) {
        // Only the caller whose compareAndSet moves 0 to 1 runs the handler; racing callers fall
        // through.
        if (_invoked.compareAndSet(0, 1)) handler(cause)
    }

    override fun u() = true
}
