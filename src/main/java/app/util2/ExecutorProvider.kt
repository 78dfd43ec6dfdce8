/*
 * Supplies three shared executors, each created on first access and then reused: a single
 * background thread running tasks in submission order, a fixed pool sized from the CPU count, and
 * a main-thread executor.
 */
package app.util2

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object ExecutorProvider {

    private val CPU_COUNT = Runtime.getRuntime().availableProcessors()
    /**
     * Core and maximum are both this value, so 4 CPUs gives 9 threads; with the unbounded queue,
     * extra tasks wait instead of adding threads.
     */
    private val corePoolSize = CPU_COUNT * 2 + 1

    private val threadPool: ThreadPoolExecutor by lazy { createThreadPoolExecutor() }
    private val singleThreadExecutor: ExecutorService by lazy { createSingleThreadExecutor() }
    private val mainExecutor: Executor by lazy { createMainThreadExecutor() }

    private fun createSingleThreadExecutor(): ExecutorService {
        return Executors.newSingleThreadExecutor()
    }

    private fun createMainThreadExecutor(): Executor {
        return MainThreadExecutor()
    }

    private fun createThreadPoolExecutor(): ThreadPoolExecutor {
        val threadPoolExecutor = ThreadPoolExecutor(corePoolSize, corePoolSize, 60L, TimeUnit.SECONDS,
                LinkedBlockingQueue())
        // Lets idle core threads end after 60 seconds, so an unused pool shrinks to zero.
        threadPoolExecutor.allowCoreThreadTimeOut(true)
        return threadPoolExecutor
    }

    val backgroundExecutor: Executor
        get() = singleThreadExecutor

    val mainThreadExecutor: Executor
        get() = mainExecutor

    val threadPoolExecutor: ThreadPoolExecutor
        get() = threadPool

    private class MainThreadExecutor: Executor {

        private val handler: Handler = Handler(Looper.getMainLooper())

        /**
         * Null commands are dropped; others are queued on the main Looper.
         */
        override fun execute(command: Runnable?) {
            command?.let {
                handler.post(it)
            }
        }
    }
}
