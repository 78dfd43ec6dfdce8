/*
 * Drives an Android CountDownTimer with one-second ticks, forwarding progress to a listener and
 * zeroing the holder's cached countdown on finish or cancel; construction picks the start value
 * and starts the timer.
 */
package app.util2

import alarm.state.CynoRelCountdownHolder
import android.os.CountDownTimer
import app.util4.DateUtils2
import java.util.Date
import kotlin.math.min

/**
 * Counts down until [endDate], resuming from the countdown cached in the provider
 * when that value is positive and below [maxTime].
 */
class CountdownTimerController(
    endDate: Date,
    val cynoRelCountdownProvider: CynoRelCountdownHolder,
    val listener: CountdownListener,
    maxTime: Long = 120000L) {


    private val timer: CountdownTimerImpl
    init {
        val cachedTime = cynoRelCountdownProvider.getCountdown()
        // A cached value from 1 to maxTime-1 wins; otherwise secondsUntil(endDate) capped at
        // maxTime is used, so a cache of 0 with maxTime 120000 gives min(secondsUntil, 120000).
        val endTime = if (cachedTime in 1 until maxTime) {
            cachedTime
        } else {
            min(DateUtils2.secondsUntil(endDate), maxTime)
        }
        timer = CountdownTimerImpl(endTime, maxTime)
        timer.start()
    }

    fun cancelTimer() {
        timer.cancel()
        cynoRelCountdownProvider.setCountdown(0L)
    }

    fun finishNow() {
        timer.cancel()
        timer.onFinish()
    }

    private inner class CountdownTimerImpl(millisInFuture: Long, val maxTime: Long) : CountDownTimer(millisInFuture, 1000L) {
        override fun onFinish() {
            listener.onTick(0, 1f)
            listener.onFinished()
            cynoRelCountdownProvider.setCountdown(0L)
        }

        override fun onTick(millisUntilFinished: Long) {
            // Fraction done is relative to maxTime, not the start value: 30000 ms left of 120000
            // gives 0.75.
            val percentageComplete = 1f - millisUntilFinished / maxTime.toFloat()
            listener.onTick(millisUntilFinished, percentageComplete)
        }
    }

    companion object
}
