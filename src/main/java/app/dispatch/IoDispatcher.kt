/*
 * Sends IO work to DefaultDispatcher's executor instead of running a pool of its own. Every task
 * is marked taskContext = true; normal dispatch passes fair = false and yields pass fair = true.
 */
package app.dispatch

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.internal.checkParallelism
import kotlinx.coroutines.internal.namedOrThis

internal object IoDispatcher : CoroutineDispatcher() {
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        DefaultDispatcher.dispatchTask(block, taskContext = true, fair = false)
    }

    override fun dispatchYield(context: CoroutineContext, block: Runnable) {
        DefaultDispatcher.dispatchTask(block, taskContext = true, fair = true)
    }

    override fun limitedParallelism(parallelism: Int, name: String?): CoroutineDispatcher {
        parallelism.checkParallelism()
        // Limits are compared against MAX_POOL_SIZE, not CORE_POOL_SIZE. Asking for MAX_POOL_SIZE
        // or more returns this dispatcher, and smaller values get a limited view.
        return if (parallelism >= MAX_POOL_SIZE) namedOrThis(name) else super.limitedParallelism(parallelism, name)
    }

    override fun toString(): String = "Dispatchers.IO"
}
