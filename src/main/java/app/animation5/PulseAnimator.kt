/*
 * Each run flips inner scale, outer scale and alpha between two fixed values, then pushes all
 * three to the view.
 */
package app.animation5

class PulseAnimator(private val view: PulseView) : Runnable {

    companion object

    private var innerScale = 1.0f
    private var outerScale = 1.0f
    private var alpha = 0.1f

    override fun run() {
        innerScale = if (innerScale == 1.0f) 0.9f else 1.0f
        outerScale = if (outerScale == 1.0f) 0.85f else 1.0f
        alpha = if (alpha == 0.1f) 0.4f else 0.1f

        view.onScaleChanged(innerScale, outerScale, alpha)
    }
}
