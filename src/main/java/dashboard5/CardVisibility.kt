/*
 * Contract for a dashboard card visibility store, keyed by integer card enums. It answers per-card
 * enabled, availability and height queries, offers reset, refresh and update hooks, and exposes
 * loading and visibility state.
 */
package dashboard5

import app.dashboard.card.DashboardCard

interface CardVisibility {
    fun isEnabled(dashboardCardEnum: Int, ignoreInitialCachingFlag: Boolean = false): Boolean

    fun getCardHeight(cardTypeEnum: Int): Int
    fun setCardHeight(cardTypeEnum: Int, height: Int)
    fun isCardAvailable(dashboardCardEnum: Int): Boolean
    fun reset()

    fun updateCard(dashboardCard: DashboardCard, cardHasData: Boolean, dashboardCardEnum: Int)

    fun refresh()

    val cardName: String

    val isVisible: Boolean

    val isLoading: Boolean
    fun getCardIds(vararg removeCardEnums: Int): String
    fun hasData(dashboardCard: DashboardCard): Boolean
}
