/*
 * The constructor registers the object as both a pre-draw listener and an attach-state listener.
 * Whichever event arrives first runs the runnable and removes both listeners. The ran flag stops a
 * detach after a draw from running it a second time. onPreDraw returns true, so the pending draw
 * still goes ahead.
 */
package app.util2

import android.view.View
import android.view.ViewTreeObserver

/**
 * Runs an action on the [View] once it is either about to be drawn OR is detached from the window.
 */
class DrawOrDetachRunner(private val view: View, private val runnable: Runnable) :
    ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {

    /**
     * Replaced on each reattach, because the observer captured earlier may no longer be alive.
     */
    private var observer: ViewTreeObserver = view.viewTreeObserver
    private var ran: Boolean = false

    init {
        view.viewTreeObserver.addOnPreDrawListener(this)
        view.addOnAttachStateChangeListener(this)
    }

    private fun removeListeners() {
        // Removing a listener from a dead ViewTreeObserver throws, so a dead one falls back to the
        // view's current observer.
        if (observer.isAlive) {
            observer.removeOnPreDrawListener(this)
        }
        else {
            view.viewTreeObserver.removeOnPreDrawListener(this)
        }
        view.removeOnAttachStateChangeListener(this)
    }

    override fun onPreDraw(): Boolean {
        ran = true
        removeListeners()
        runnable.run()
        return true
    }

    override fun onViewAttachedToWindow(v: View) {
        observer = v.viewTreeObserver
    }

    override fun onViewDetachedFromWindow(v: View) {
        removeListeners()
        if (!ran) {
            ran = true
            runnable.run()
        }
    }
}
