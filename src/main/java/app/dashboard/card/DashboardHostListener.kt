/*
 * Callback pair told when the dashboard is shown or hidden.
 */
package app.dashboard.card

interface DashboardHostListener {
    fun onDashboardShown()

    fun onDashboardHidden()
}
