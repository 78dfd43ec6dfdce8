package navigation

/**
 * What the menu asks of the main screen's own views (its loading bar, footer, toolbar title,
 * chat assistant sheet...).
 */
interface MainActivityListener {
    fun hideError()
    fun showErrorMessage()
    fun showHint()
    fun hideIcon()
    fun stopAnimation()
    fun hideTooltipView()
    fun showShortcuts()
    fun showAlerts()
    fun showTitle()
    fun hideMenuTitle()
    fun showFooter()
    fun hideFooter()
    fun showMenuDivider()
    fun showDeviceOverview()
    fun showEmptyMessage()
    fun hideEmptyMessage()
    fun showSelection()
    fun clearSelection()
}
