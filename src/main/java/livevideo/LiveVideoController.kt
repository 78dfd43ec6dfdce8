package livevideo

/**
 * What the live video pages ask of the presenter that drives them: whether its screen is shown
 * and whether it is active.
 */
interface LiveVideoController {
    fun isVisible(): Boolean

    fun isActive(): Boolean
}
