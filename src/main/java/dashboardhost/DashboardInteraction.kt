package dashboardhost

import dashboard5.DashboardTimer

/**
 * The user's interactions with the dashboard list. A first drag shows the dashboard was already
 * usable, so the time-to-interactive measure takes no later timestamps.
 */
object DashboardInteraction {
    fun onUserScroll() {
        DashboardTimer.markReported()
    }
}
