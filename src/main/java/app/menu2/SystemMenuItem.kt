/*
 * Data for one system menu row; highlightBounds is mutable and holds the filter's match ranges, or
 * null when unfiltered.
 */
package app.menu2

data class SystemMenuItem(
        val customerId: Int,
        val unitDescription: String,
        val systemMenuItemTheme: SystemMenuItemTheme,
        val listener: PositionCallback,
        var highlightBounds: Set<Pair<Int, Int>>? = null,
        val isFilterable: Boolean = true,
        val isAccountSuspended: Boolean = false)
