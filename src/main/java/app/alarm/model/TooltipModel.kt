package app.alarm.model

/**
 * A tooltip to show: its icon and text resources, and whether it is shown at the current place.
 */
interface TooltipModel {
    val iconResource: Int

    val textResource: Int

    fun isValidLocation(): Boolean
}
