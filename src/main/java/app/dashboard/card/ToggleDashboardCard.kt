package app.dashboard.card

import app.webservice.coroutine.ResponseBase
import app.core2.AlarmAppContract
import app.util3.ToggleFlag
import app.util4.Logger2
import dashboard5.CardVisibility
import eligibility.isEligible

/**
 * Dashboard card whose visibility is governed by a toggle.
 * The optional toggle is an instance of [CardVisibility]
 */
abstract class ToggleDashboardCard(
    /**
     * Toggles for this dashboard card
     */
    private val dashboardToggles: CardVisibility? = null
) : DashboardCard() {
    /**
     * The toggle key used for looking up this card's toggle state.
     *
     * @return the key for this card
     */
    abstract fun getToggleKey(): Int

    /**
     * Gets the card icon for this card, which the lists of cards show beside its title ([getCardType])
     *
     * @return icon resource id
     */
    abstract fun getTitleResId(): Int

    /** Flag that must also pass for [isCacheValid] */
    private val refreshGate = ToggleFlag()

    /**
     * Called when the layout has been measured; caches the height in the toggles.
     */
    override fun onMeasured(
        width: Int,
        height: Int
    ) {
        Logger2.logVerbose("${getResponseType().simpleName} caching card height: $height")
        // Without toggles the measured height is dropped, and getSortOrder stays at -1.
        dashboardToggles?.setCardHeight(getToggleKey(), height)
    }

    override fun getTitleResource(): Int = getCardType()

    override fun getCachedHeight(): Int = dashboardToggles?.getCardHeight(getToggleKey()) ?: -1

    /**
     * Gets the dashboard toggles instance
     *
     * @return the [CardVisibility] or `null`
     */
    fun getDashboardToggles(): CardVisibility? {
        return dashboardToggles
    }

    /**
     * Checks whether the toggles have this card available and the refresh flag passes.
     */
    open fun isCacheValid(): Boolean {
        // refreshGate.toggle() is called only when the toggles report the card available, because
        // && short-circuits.
        return (dashboardToggles?.isCardAvailable(getToggleKey()) == true) &&
            refreshGate.toggle()
    }

    /**
     * Indicates whether this card is considered loaded
     */
    override fun isLoaded(): Boolean {
        // Replaces the base loaded flag: a card without toggles is never loaded.
        return dashboardToggles?.isEnabled(getToggleKey()) == true
    }

    /**
     * Indicates whether this card is available for the user.
     *
     * @param alarmApplication the application instance.
     * @return `false` unless overridden.
     */
    open fun isAvailableFor(alarmApplication: AlarmAppContract): Boolean = false

    override fun <T : ResponseBase> updateVisibility(
        alarmApplication: AlarmAppContract,
        response: T?
    ): Boolean {
        // With the toggle enabled, a response decides eligibility and is recorded. A missing
        // response falls back to cached data and records nothing.
        if (dashboardToggles != null && dashboardToggles.isEnabled(getToggleKey())) {
            // Depend on toggle status
            if (response != null) {
                // Response is available, check for data
                val eligible = response.isEligible()
                dashboardToggles.updateCard(this, eligible, getToggleKey())
                return eligible
            } else {
                // No response available,
                // so depend on cached data instead; do not check response data
                return dashboardToggles.hasData(this)
            }
        } // else skip checking toggle status
        // With the toggle absent or disabled, a missing response counts as not eligible, and that
        // false is still recorded when toggles exist.
        val eligible = response?.isEligible() ?: false
        dashboardToggles?.updateCard(this, eligible, getToggleKey())
        return eligible
    }

    /**
     * The card's sort order is its toggle key, the card type that the card settings name it by (as
     * the cards that set both give them): each card keeps its own place when the dashboard orders
     * its cards.
     */
    override fun getSortOrder(): Int = getToggleKey()
}
