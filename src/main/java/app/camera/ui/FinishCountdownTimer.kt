package app.camera.ui

import android.os.CountDownTimer

/**
 * A [CountDownTimer] that waits for [millisInFuture].
 * On completion it calls into [TimerFinishListener.onTimerFinished] delegate method.
 */
class FinishCountdownTimer(
    millisInFuture: Long,
    countDownInterval: Long,
    private val onTimerFinishListener: TimerFinishListener,
) : CountDownTimer(millisInFuture, countDownInterval) {
    /**
     * Ticks are ignored and only completion is reported, so countDownInterval has no visible
     * effect.
     */
    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        onTimerFinishListener.onTimerFinished()
    }
}
