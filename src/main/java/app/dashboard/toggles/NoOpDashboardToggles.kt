/*
 * Stands in for CardVisibility when the dashboard feature is off: every write is ignored, and
 * every read returns false, an empty string or -1.
 */
package app.dashboard.toggles

import androidx.compose.runtime.internal.StabilityInferred
import app.dashboard.card.DashboardCard
import dashboard5.CardVisibility

@StabilityInferred(parameters = 1)
class NoOpDashboardToggles() : CardVisibility {

    /**
     * Nothing in this class assigns it, so isVisible stays false.
     */
    private var enabled = false

    override fun isCardAvailable(dashboardCardEnum: Int) = false

    override fun setCardHeight(cardTypeEnum: Int, height: Int) {
        // no-op
    }

    override fun getCardIds(vararg removeCardEnums: Int) = ""

    override fun refresh() {
        // no-op
    }

    override fun reset() {
        // no-op
    }

    override val isLoading: Boolean
        get() = false

    override val isVisible: Boolean
        get() = enabled

    override fun updateCard(
        dashboardCard: DashboardCard,
        cardHasData: Boolean,
        dashboardCardEnum: Int
    ) {
        // no-op
    }

    override fun isEnabled(dashboardCardEnum: Int, ignoreInitialCachingFlag: Boolean) = false

    override fun hasData(dashboardCard: DashboardCard): Boolean = false

    override val cardName: String
        get() = ""

    /**
     * -1 matches what DashboardToggleStore returns for a card with no stored height.
     */
    override fun getCardHeight(cardTypeEnum: Int) = -1
}
