/*
 * Contract for a menu row: icon, title, colours, click handling, clickability and its root view.
 */
package app.menu2

import android.view.View

interface MenuItemView {
    fun setIconColor(color: Int)
    fun setTitle(title: String)
    fun setOnClick(action: (() -> Unit)?)
    fun setTitleColor(colorRes: Int)
    fun setClickable(clickable: Boolean)
    fun getView(): View
    fun setIcon(iconRes: Int)
}
