/*
 * Adapts a Runnable into a transition listener that acts only when a transition ends and ignores
 * start, cancel, pause and resume.
 */
package app.listener

import androidx.transition.Transition

class TransitionEndListener(
    private val onTransitionEnd: Runnable
) : Transition.TransitionListener {

    override fun onTransitionStart(transition: Transition) {
        // Do nothing
    }

    override fun onTransitionEnd(transition: Transition) {
        onTransitionEnd.run()
        // Detaches after running, so a transition that is run again does not repeat the callback.
        transition.removeListener(this)
    }

    override fun onTransitionCancel(transition: Transition) {
        // Do nothing
    }

    override fun onTransitionPause(transition: Transition) {
        // Do nothing
    }

    override fun onTransitionResume(transition: Transition) {
        // Do nothing
    }
}
