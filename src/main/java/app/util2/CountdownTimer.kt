/*
 * Wraps a ProgressTimer that reports progress and the end to listener; start and cancel also
 * notify it directly.
 */
package app.util2

class CountdownTimer(
    val durationMillis: Long,
    interval: Long
) {
    var listener: ProgressListener? = null

    private val timer = ProgressTimer(interval, this, durationMillis)

    fun start() {
        timer.start()

        listener?.onStart()
    }

    fun cancel() {
        timer.cancel()

        listener?.onCancel()
    }
}
