/*
 * Text colour, icon and a mutable highlight flag for one system menu row.
 */
package app.menu2

data class SystemMenuItemTheme(
        val textColorRes: Int,
        val icon: Int,
        var isHighlighted: Boolean
)
