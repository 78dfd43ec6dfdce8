/*
 * Dispatcher backed by a single DispatcherExecutor built from the constructor settings. Coroutine
 * dispatches go to the executor with its default flags, and yields set fair. dispatchTask lets
 * callers such as IoDispatcher choose both flags themselves.
 */
package app.dispatch

import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ExecutorCoroutineDispatcher as r1_2

open class SchedulerDispatcher(
    private val corePoolSize: Int,
    private val maxPoolSize: Int,
    private val idleWorkerKeepAliveNs: Long,
    private val schedulerName: String
) : r1_2() {
    /**
     * Created during construction from the primary-constructor values. It is a var, so it can be
     * replaced later.
     */
    override var executor: DispatcherExecutor = createExecutor()

    private fun createExecutor(): DispatcherExecutor =
        DispatcherExecutor(corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, schedulerName)

    fun dispatchTask(block: Runnable, taskContext: Boolean, fair: Boolean) {
        executor.dispatch(block, taskContext, fair)
    }

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        executor.dispatch(block)
    }

    override fun dispatchYield(context: CoroutineContext, block: Runnable) {
        executor.dispatch(block, fair = true)
    }

    /**
     * Exposes the same executor through the ExecutorCoroutineDispatcher contract.
     */
    override fun r(): Executor = executor
}
