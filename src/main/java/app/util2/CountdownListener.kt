/*
 * Receives countdown progress as remaining milliseconds and completed fraction, and the finish
 * event.
 */
package app.util2

interface CountdownListener {
    fun onTick(timeRemainingMs: Long, percentCompleted: Float)
    fun onFinished()
}
