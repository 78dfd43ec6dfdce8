/*
 * Forwards the whole app process's ON_START and ON_STOP events to a ForegroundTracker as
 * setForeground(true) and setForeground(false). Tracking begins only after register is called, and
 * later calls return early once an observer is stored, so events reach only the first tracker
 * created.
 */
package app.lifecycle

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

/**
 * Lifecycle-based foreground/background tracker.
 *
 * Observes the process lifecycle through ProcessLifecycleOwner.
 */
object AppForegroundTracker {

    private val processLifecycleOwner = ProcessLifecycleOwner.get()
    private var foregroundObserver: ForegroundObserver? = null

    @JvmStatic
    fun register(applicationContext: Context) {
        // The stored observer is what makes register a one-time call; it is never cleared here.
        if (foregroundObserver != null) return

        val observer = ForegroundObserver(applicationContext)
        processLifecycleOwner.lifecycle.addObserver(observer)
        foregroundObserver = observer
    }

    class ForegroundObserver(applicationContext: Context) : LifecycleEventObserver {

        private val foregroundTracker = ForegroundTracker(applicationContext)

        /**
         * Events other than ON_START and ON_STOP, such as ON_RESUME, leave the tracker unchanged.
         */
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_START -> {
                    foregroundTracker.setForeground(true)
                }

                Lifecycle.Event.ON_STOP -> {
                    foregroundTracker.setForeground(false)
                }

                else -> Unit
            }
        }
    }
}
