/*
 * Polls a client in a coroutine. startPolling resets the counters and launches a loop that fetches
 * a response and hands its consumed body to the subclass's onResponse. The loop then waits and
 * repeats until maxAttempts is reached or polling stops. stopPolling ends the loop and calls the
 * client's stop hook. dispose also cancels the whole scope, so later launches in it will not run.
 */
package app.polling3

import app.util4.Logger2
import app.webservice.coroutine.ResponseBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class CoroutinePollingDelegate<T : ResponseBase>(
    protected val listener: PollingListener,
    private val coroutineScope: CoroutineScope,
    private val clientWrapper: PollingClient<T>
) {

    private var job: Job? = null
    private var continuePolling = false
    private var attemptCount = 0
    private var maxAttempts = 0

    open fun dispose() {
        stopPolling()
        coroutineScope.cancel()
    }

    open fun startPolling(maxAttempts: Int, initialDelayInMs: Long) {
        this.maxAttempts = maxAttempts
        attemptCount = 0
        continuePolling = true
        clientWrapper.onPollingStarted()
        Logger2.logVerbose("CoroutinePollingDelegateImpl: Starting polling with $maxAttempts attempts")

        // Cancelling any earlier job keeps two loops from sharing the same counters.
        job?.cancel()
        job = coroutineScope.launch {
            poll(initialDelayInMs)
        }
    }

    open fun stopPolling() {
        // Returns early when already stopped, so onPollingStopped fires at most once per start.
        if (!continuePolling) return

        Logger2.logVerbose("CoroutinePollingDelegateImpl: Stopping polling")
        clientWrapper.onPollingStopped()
        continuePolling = false
        attemptCount = 0
        job?.cancel()
        job = null
    }

    private suspend fun poll(initialDelay: Long) {
        while (attemptCount < maxAttempts && continuePolling) {
            val currentAttempt = attemptCount
            val totalAttempts = maxAttempts

            Logger2.logVerbose("CoroutinePollingDelegateImpl: Polling attempt $currentAttempt/$totalAttempts")

            onResponse(clientWrapper.fetchResponse()?.consumeResponse())

            // The wait follows every fetch, so 3 attempts with 500 ms wait 1500 ms in total.
            delay(initialDelay)
            attemptCount++
        }

        // This is also true at once when maxAttempts is 0 or less, which reports failure without
        // fetching.
        if (attemptCount >= maxAttempts) {
            Logger2.logWarningPii("CoroutinePollingDelegateImpl: Max attempts reached, stopping polling")
            listener.onResult(false)
            stopPolling()
        }
    }

    abstract fun onResponse(response: T?)
}
