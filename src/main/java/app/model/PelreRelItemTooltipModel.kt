package app.model

import app.alarm.model.TooltipModel

/**
 * The tooltip of the system selection menu's safety item. The menu's default model has no icon
 * or text and is shown nowhere (no file gives one that is).
 */
data class PelreRelItemTooltipModel(
    override val iconResource: Int = 0,
    override val textResource: Int = 0,
) : TooltipModel {
    override fun isValidLocation(): Boolean = iconResource != 0 && textResource != 0
}
