/*
 * Contract for a banner that is shown, hidden, expanded or collapsed.
 */
package ambient.charts

interface PrivacyModeView {

    fun collapse()

    fun showBanner()

    fun isExpanded(): Boolean

    fun expand()

    fun hideBanner()

}
