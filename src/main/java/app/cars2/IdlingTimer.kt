/*
 * Reports, through a callback, how many whole seconds have passed since an event, once right away
 * and then about once a second. Calling start cancels any running timer and launches a new loop in
 * a scope from the provider. The default provider uses the main dispatcher, so the callback runs
 * on the main thread, and cancel stops the loop.
 */
package app.cars2

import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class IdlingTimer(
    private val coroutineScopeProvider: () -> CoroutineScope = { CoroutineScope(Dispatchers.Main) },
    private val onDurationChanged: (Long) -> Unit
) {

    companion object {
        /**
         * Get elapsed seconds since eventDate being passed in
         * @param eventDate
         */
        fun elapsedSeconds(eventDate: Date): Long =
            elapsedSecondsSince(eventDate.time)

        /**
         * Integer division truncates, so 1999 ms gives 1; an event in the future gives a negative
         * count.
         */
        private fun elapsedSecondsSince(eventTimeMillis: Long): Long =
            (System.currentTimeMillis() - eventTimeMillis) / 1000L
    }

    private var timerJob: Job? = null

    fun start(eventDate: Date) {
        // Cancelling first means only one loop reports at a time, even if start is called
        // repeatedly.
        cancel()
        // The provider is called on each start, so the default creates a new scope every time;
        // cancel stops only the job.
        timerJob = coroutineScopeProvider().launch {
            val eventTimeMillis = eventDate.time
            while (isActive) {
                val secondsElapsed = elapsedSecondsSince(eventTimeMillis)
                onDurationChanged(secondsElapsed)
                // Because delay suspends, cancellation takes effect there as well as at the
                // isActive check.
                delay(1000L)
            }
        }
    }

    fun cancel() {
        timerJob?.cancel()
        timerJob = null
    }

}
