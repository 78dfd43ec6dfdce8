package app.util2

import app.cache2.ActionStyle

/**
 * [ActionStyle] for a security arming button, adding its type and the colors
 * used when it is disabled.
 */
open class ArmingButtonResource(
    icon: Int,
    iconHd: Int,
    color: Int,
    val colorDisabled: Int,
    str: String,
    val type: Int,
    val textColor: Int,
    val textColorDisabled: Int
) : ActionStyle(icon, iconHd, color, str, colorHd = color) {
    /** The button's text, under the name its controls read. */
    val label: String get() = str

    /** The enabled tint (the disabled one is [colorDisabled]), under the name its controls read. */
    val drawableRes: Int get() = color

    /** The button's icon, under the name its controls read. */
    val iconRes: Int get() = icon
}
