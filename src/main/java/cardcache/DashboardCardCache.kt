package cardcache

import app.dashboard.card.ToggleDashboardCard

/**
 * The dashboard's toggle cards by card type, the id that the server's card settings name.
 */
interface DashboardCardCache {
    fun getCard(cardId: Int): ToggleDashboardCard?

    operator fun get(cardId: Int): ToggleDashboardCard? = getCard(cardId)
}
