/*
 * Holds an icon, its color resource and an optional click callback; viewType has no getter.
 */
package app.menu2

data class SecondaryMenuItem(
    private val icon: Int,
    private var iconColorRes: Int,
    private val viewType: Int = 0,
    private val callback: (() -> Unit)?
) {
    fun getIcon(): Int = icon

    fun getIconColorRes(): Int = iconColorRes

    fun getCallback() = callback
}
