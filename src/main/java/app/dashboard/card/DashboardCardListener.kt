/*
 * Callback that receives the dashboard card that changed.
 */
package app.dashboard.card

interface DashboardCardListener {
    fun onCardChanged(dashboardCard: DashboardCard)
}
