/*
 * Holds the color and drawable resource ids and the view type for menu rows; both colors are
 * mutable.
 */
package app.menu2

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.events.model.IconIds

data class MenuTheme(
    @param:ColorRes var iconColorRes: Int,
    @param:ColorRes var textColorRes: Int,
    @param:DrawableRes val icon: Int = IconIds.propertySingle,
    val menuItemViewType: Int = 0
)
