/*
 * Extends a menu item view with setters for its icon, icon tint and click action.
 */
package app.menu2

interface MenuItemBinder : MenuItemView {

    fun setIconRes(iconRes: Int)

    override fun setIconColor(color: Int)

    fun setIconTint(color: Int)

    fun setOnClickAction(function: (() -> Unit)?)
}
