/*
 * Drives a CountdownTimer's listener from Android CountDownTimer ticks, turning the remaining time
 * into a progress fraction.
 */
package app.util2

import android.os.CountDownTimer

class ProgressTimer(
    interval: Long,
    private val countdown: CountdownTimer,
    durationMillis: Long
) : CountDownTimer(durationMillis, interval) {

    override fun onTick(millisUntilFinished: Long) {
        // Example: a 3000 ms duration with 750 ms left gives 1 - 0.25 = 0.75.
        val progress = 1 - (millisUntilFinished.toFloat() / countdown.durationMillis)

        countdown.listener?.onProgress(progress)
    }

    override fun onFinish() {
        // Reports 1 before onEnd, so listeners see full progress even if no tick reached zero.
        countdown.listener?.onProgress(1f)

        countdown.listener?.onEnd()
    }
}
