/*
 * Limits how often a suspending destination call runs by tracking one job: execute awaits the
 * result inline, launch starts it in a given scope, and either is skipped while the stored job is
 * still active, with execute then returning Result.Empty. Every run goes through throttleExecute,
 * which can wait before and after calling the destination, so the job stays active during those
 * delays. The factory picks the variant: restarting cancels and restarts after a leading delay,
 * cooldown blocks calls for a trailing delay, and latest waits and then sends the newest recorded
 * parameter.
 */
package app.throttle

import com.salesforce.android.smi.common.api.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class Throttle<T, R> private constructor(
        private val startInterval: Long? = null,
        private val endInterval: Long? = null,
        private val paramTransform: ((T) -> T)? = null,
        private val destination: suspend (param: T) -> Result<R?>
) {

    private var job: Job? = null
    private var latestParam: T? = null

    open suspend fun execute(param: T) = executeIfIdle(param) {
        coroutineScope {
            val deferred = async { throttleExecute(param) }
            // Stored before awaiting so that calls arriving during the run see an active job and
            // are skipped.
            setJob(deferred)
            deferred.await()
        }
    }

    protected fun getJob() = job

    open fun launch(scope: CoroutineScope, param: T) {
        runIfIdle(param) { p ->
            job = scope.launch { throttleExecute(p) }
        }
    }

    @Synchronized
    fun cancel() {
        job?.cancel()
        job = null
    }

    protected fun setJob(newJob: Job?) {
        job = newJob
    }

    // Records the latest parameter and only runs the block when no job is still active.
    private fun runIfIdle(param: T, block: (T) -> Unit) {
        latestParam = paramTransform?.invoke(param)
        if (job?.isActive == true) return
        block(param)
    }

    private suspend fun executeIfIdle(param: T, block: suspend (T) -> Result<R?>): Result<R?> {
        // Updated even when the call is skipped, so with Latest a skipped call's value replaces
        // the one an in-flight run reads after its delay.
        latestParam = paramTransform?.invoke(param)
        return if (job?.isActive == true) Result.Empty
        else block(param)
    }

    private suspend fun throttleExecute(param: T): Result<R?> {
        startInterval?.let { delay(it) }
        // Only Latest has a transform, so for Restarting and Cooldown latestParam is null and
        // param itself is sent.
        val result = destination(latestParam ?: param)
        // Keeping the job active here is what blocks Cooldown calls for the interval after each
        // result.
        endInterval?.let { delay(it) }
        return result
    }

    companion object Factory {
        fun <T, R> restarting(interval: Long, destinationFunction: suspend (param: T) -> Result<R?>)
                : Throttle<T, R> = Restarting(interval, destinationFunction)

        fun <T, R> cooldown(interval: Long, destinationFunction: suspend (param: T) -> Result<R?>)
                : Throttle<T, R> = Cooldown(interval, destinationFunction)

        fun <T, R> latest(interval: Long = 1000, destinationFunction: suspend (param: T) -> Result<R?>)
                : Throttle<T, R> = Latest(interval, destinationFunction)
    }

    protected class Restarting<T, R>(interval: Long, destinationFunction: suspend (param: T) -> Result<R?>)
        : Throttle<T, R>(startInterval = interval, destination = destinationFunction) {

        override suspend fun execute(param: T): Result<R?> {
            // Cancelling makes the old job inactive, so the idle check in super lets this call
            // run.
            getJob()?.cancel()
            return super.execute(param)
        }

        override fun launch(scope: CoroutineScope, param: T) {
            getJob()?.cancel()
            super.launch(scope, param)
        }
    }

    protected class Cooldown<T, R>(interval: Long, destinationFunction: suspend (param: T) -> Result<R?>)
        : Throttle<T, R>(endInterval = interval, destination = destinationFunction)

    protected class Latest<T, R>(interval: Long, destinationFunction: suspend (param: T) -> Result<R?>)
        : Throttle<T, R>(startInterval = interval, paramTransform = { it as T }, destination = destinationFunction) {

        private var lastParam: T? = null

        override suspend fun execute(param: T): Result<R?> {
            lastParam = param
            return super.execute(param)
        }

        override fun launch(scope: CoroutineScope, param: T) {
            lastParam = param
            super.launch(scope, param)
        }
    }
}
