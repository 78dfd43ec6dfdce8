/*
 * Sealed base for timeline rows, so every row type must be declared in this package and module.
 * Each row has an id and a disabled flag. When disabled, a row uses the solid round background and
 * gray_40. Otherwise it uses the outline background and gray_80.
 */
package app.timeline.model

import app.res.ColorRes
import app.pelrerel.res.DrawableResources

sealed class ListItem(
    val id: Any,
    private val isItemDisabled: Boolean = false
) {
    /**
     * A getter, so the value is worked out from the flag on each read.
     */
    val backgroundResId: Int
        get() = if (isItemDisabled) {
            DrawableResources.safety_button_item_round_solid_background
        } else {
            DrawableResources.safety_button_item_round_outline_background
        }

    val colorRes: Int
        get() = if (isItemDisabled) {
            ColorRes.gray_40
        } else {
            ColorRes.gray_80
        }
}
