/*
 * Counts down what remains of a 10-second tooltip display, passing each 100 ms tick to the
 * listener and calling it once at the end. The progress is the fraction already shown: 0.25 gives
 * 10000 - 2500 = 7500 ms left, and a progress of 1 or more leaves no time.
 */
package app.mivetix

import android.os.CountDownTimer
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class TooltipCountDownTimer(
    private val listener: Listener,
    progress: Float
) : CountDownTimer(
    (TOOLTIP_DISPLAY_TIME_MILLIS - (progress * TOOLTIP_DISPLAY_TIME_MILLIS)).toLong(),
    TOOLTIP_DISPLAY_TIME_STEP_MILLIS
) {
    companion object {
        private const val TOOLTIP_DISPLAY_TIME_MILLIS = 10_000f // 10 seconds
        private const val TOOLTIP_DISPLAY_TIME_STEP_MILLIS = 100L // 0.1 seconds
    }

    override fun onFinish() {
        listener.onCountdownFinished()
    }

    /**
     * millisUntilFinished counts down from the remaining time, not from the full 10 seconds.
     */
    override fun onTick(millisUntilFinished: Long) {
        listener.onCountdownTick(millisUntilFinished)
    }

    interface Listener {
        fun onCountdownTick(millisUntilFinished: Long)
        fun onCountdownFinished()
    }
}
