/*
 * Overrides the parent timer's setValue to throttle. A value arriving more than minimumInterval
 * after nextAllowedTime is emitted at once. One inside that window is reported through onDebounce
 * and reschedules the debouncing task. One arriving before nextAllowedTime is dropped.
 */
package app.util2

import app.threading.MainThreadExecutor
import app.util3.ControlVisibilityTimer

open class ThrottlingDebouncer<T>(
    handler: MainThreadExecutor,
    debouncerListener: ControlVisibilityTimer.DebounceListener<T>,
    minimumInterval: Long
) : ControlVisibilityTimer<T>(handler, debouncerListener, minimumInterval) {

    override fun setValue(value: T) {
        lastEventTime = System.currentTimeMillis()
        // Example with minimumInterval 500 and nextAllowedTime 1000: an event at 1200 gives delay
        // 200, takes the else branch, moves nextAllowedTime to 1500 and posts the task in 300 ms.
        // An event at 1400 then gives -100 and is ignored.
        val delay = lastEventTime - nextAllowedTime

        when {
            delay > minimumInterval -> {
                pendingValue = value
                nextAllowedTime = lastEventTime
                emitNow()
            }
            delay < 0L -> Unit
            else -> {
                cancelDebounce()
                pendingValue = value
                nextAllowedTime += minimumInterval
                debouncerListener.onDebounce(value)
                handler.postDelayed2(mDebouncingTask, minimumInterval - delay)
            }
        }
    }
}
