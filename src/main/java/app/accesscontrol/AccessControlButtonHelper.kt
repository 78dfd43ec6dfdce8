package app.accesscontrol

import app.resources2.ColorResources
import app.resources2.DrawableResources
import app.scenes.ui.ButtonResources

/**
 * Class that holds all the Access Control specific resource ids so the AccessControlDoorAdapter
 * Doesn't have to.
 *
 */
class AccessControlButtonHelper : ButtonResources() {
    /**
     * Every array here has three entries by button: 0 unlock, 1 lock, 2 buzz open. Each read
     * builds a new array.
     */
    override fun getBackgroundButtonIds(): IntArray =
            intArrayOf(
                DrawableResources.background_button_left,
                DrawableResources.background_button_center,
                DrawableResources.background_button_right,
            )

    // The left highlight is used for both the first and the last button
    override fun getHighlightedButtonIds(): IntArray =
            intArrayOf(
                DrawableResources.background_locks_button_left_highlighted,
                DrawableResources.background_locks_button_right_highlighted,
                DrawableResources.background_locks_button_left_highlighted,
            )

    override fun getLockIconIds(): IntArray = intArrayOf(ColorResources.lock_unlocked, ColorResources.lock_locked, ColorResources.reader_buzz_open)

    /**
     * Paired by position with checkedIndices: unlock (3, 0), lock (2, 0), buzz open (0, 3).
     */
    override fun getIconIndices(): IntArray = intArrayOf(3, 2, 0)

    val checkedIndices: IntArray
        get() = intArrayOf(0, 0, 3)
}
