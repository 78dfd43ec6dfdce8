/*
 * Singleton pool dispatcher configured from the core size, max size, keep-alive and scheduler name
 * constants; IoDispatcher also submits its work to this instance.
 */
package app.dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.internal.checkParallelism
import kotlinx.coroutines.internal.namedOrThis

object DefaultDispatcher : SchedulerDispatcher(
    corePoolSize = CORE_POOL_SIZE,
    maxPoolSize = MAX_POOL_SIZE,
    idleWorkerKeepAliveNs = IDLE_WORKER_KEEP_ALIVE_NS,
    schedulerName = DEFAULT_SCHEDULER_NAME
) {
    override fun limitedParallelism(parallelism: Int, name: String?): CoroutineDispatcher {
        parallelism.checkParallelism()
        // A request for CORE_POOL_SIZE or more threads returns this dispatcher itself, optionally
        // named, instead of a limited view.
        return if (parallelism >= CORE_POOL_SIZE) namedOrThis(name) else super.limitedParallelism(parallelism, name)
    }

    override fun toString(): String = "Dispatchers.Default"

    /**
     * The shared instance cannot be shut down; this always throws.
     */
    override fun close() {
        throw UnsupportedOperationException("Dispatchers.Default cannot be closed")
    }
}
