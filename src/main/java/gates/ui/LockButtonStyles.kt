/*
 * Supplies background, highlight, icon and icon-index arrays for the three gate buttons, indexed
 * by button position in the order open, close, centered open.
 */
package gates.ui

import app.resources2.ColorResources
import app.resources2.DrawableResources
import app.scenes.ui.ButtonResources

public class LockButtonStyles : ButtonResources() {
    override fun getBackgroundButtonIds(): IntArray =
        intArrayOf(
        		DrawableResources.background_button_left, 
        		DrawableResources.background_button_right,
        		DrawableResources.background_button_single_gray)

    override fun getHighlightedButtonIds(): IntArray =
        intArrayOf(
            DrawableResources.background_locks_button_left_highlighted, 
            DrawableResources.background_locks_button_right_highlighted,
            DrawableResources.background_gates_button_single_gray_highlighted)

    override fun getLockIconIds(): IntArray =
        intArrayOf(
        		ColorResources.lock_unlocked, 
        		ColorResources.lock_locked, 
        		ColorResources.lock_unlocked)

    /**
     * Open and centered open share index 3, so a stored value alone cannot tell them apart;
     * GateListAdapter uses the gate's remote-close support to decide.
     */
    override fun getIconIndices(): IntArray =
        intArrayOf(3, 2, 3)
}
