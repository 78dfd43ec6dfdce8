/*
 * Callbacks for refresh, item selection, scroll end, dismissal, and a query on whether scrolling
 * is allowed.
 */
package app.listener

interface ExpandableGroupCallbacks {
    fun onRefresh()

    fun onItemSelected(
        position: Int,
        logAnalytics: Boolean,
        bySwipe: Boolean
    )

    fun onScrollEnd()

    fun onDismiss()

    fun canScroll(): Boolean
}
