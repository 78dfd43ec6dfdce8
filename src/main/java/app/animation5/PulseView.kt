/*
 * Receives the three values the pulse animator produces on each run.
 */
package app.animation5

interface PulseView {
    fun onScaleChanged(innerScaleValue: Float, outerScaleValue: Float, alphaValue: Float)
}
