/*
 * Reports user inactivity for a container that receives touch events through
 * TouchableView.dispatchTouch. setListener stores the callback and timeout, and setListening arms
 * or disarms a one-shot timer on the main-thread handler. Pressing down pauses the timer, and
 * lifting restarts the full timeout. When the timer fires it clears listening, so nothing more is
 * reported until setListening(true) is called again.
 */
package com.lorvirio.alarmmobile.feature.audio.ui.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import app.listener.TouchableView

class InactivityTrackingFrameLayout : FrameLayout, TouchableView {

    interface InactivityListener {
        fun onInactive()
    }

    private var listener: InactivityListener? = null
    /**
     * Bound to the main looper, so onInactive runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Until setListener is called the timeout is 0, so an armed timer fires on the next handler
     * pass.
     */
    private var timeoutMillis = 0
    private var timerActive = false
    private var listening = false

    /**
     * Resets both flags before notifying, so a listener that re-arms from onInactive starts from a
     * clean state.
     */
    private val timeoutRunnable = Runnable {
        listening = false
        timerActive = false
        listener?.onInactive()
    }

    override val view: View
        get() = this

    private fun startTimer() {
        timerActive = true
        // Removing first keeps at most one pending timeout.
        handler.removeCallbacks(timeoutRunnable)
        handler.postDelayed(timeoutRunnable, timeoutMillis.toLong())
    }

    private fun stopTimer() {
        timerActive = false
        handler.removeCallbacks(timeoutRunnable)
    }

    fun setListener(listener: InactivityListener, timeout: Int) {
        this.listener = listener
        timeoutMillis = timeout
    }

    fun forceTimeout() {
        if (listening) {
            stopTimer()
            // Fires synchronously instead of waiting for the handler.
            timeoutRunnable.run()
        }
    }

    fun setListening(listen: Boolean) {
        listening = listen
        if (listening) {
            startTimer()
        } else {
            stopTimer()
        }
    }

    /**
     * With a 5000 ms timeout, a press followed by a lift at 2 s fires at 7 s. Any other action,
     * such as a move, cancels a running timer until the next lift.
     */
    override fun dispatchTouch(event: MotionEvent, wasInside: Boolean) {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (listening) {
                    stopTimer()
                    if (!wasInside) //a touch outside of the component times out immediately
                        timeoutRunnable.run()
                }
            }
            MotionEvent.ACTION_UP -> {
                if (listening) {
                    startTimer()
                }
            }
            else -> {
                if (listening && timerActive)
                    stopTimer()
            }
        }
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
}
