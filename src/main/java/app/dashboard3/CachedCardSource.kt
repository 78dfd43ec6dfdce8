/*
 * Keeps the last BaaDashboardCardDataResponse so it can tell whether the application's stored
 * response has changed, and decides from a response whether a dashboard card is shown.
 * isCardEnabled, updateResponse and createCardModel all share lastResponse, so calling order
 * matters: reading isCardEnabled or calling updateResponse moves the baseline that the next read
 * compares against. Card visibility for eligible responses is also written back to the card's
 * dashboard toggles.
 */
package app.dashboard3

import app.core2.AlarmAppContract
import app.overlay2.OverlayState
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.feature.garvodor.ui.layout.GarvoDorCard
import com.lorvirio.alarmmobile.android.feature.garvodor.webservices.response.BaaDashboardCardDataResponse

/**
 * Keeps the last [BaaDashboardCardDataResponse] in memory so that changes between dashboard
 * builds can be detected.
 */
class CachedCardSource(private val alarmApplication: AlarmAppContract) : DashboardCardSource {

    /**
     * Null until the first successful isCardEnabled read or updateResponse call.
     */
    private var lastResponse: BaaDashboardCardDataResponse? = null

    override val responseClass: Class<out ResponseBase> = BaaDashboardCardDataResponse::class.java

    /**
     * Reading this has a side effect: each read in which the application holds a response saves
     * that response. Example: a first read with response R saves R and returns true; a second read
     * with an equal R returns false. When the application holds no response, the read returns
     * false and the cache is left unchanged.
     */
    override val isCardEnabled: Boolean
        get() {
            val response = alarmApplication.getResponse(BaaDashboardCardDataResponse::class.java)
                ?: return false
            val cached = lastResponse
            if (cached == null) {
                lastResponse = response
                return true
            }
            // Compared with equals, so an equal but distinct response object counts as unchanged.
            val changed = cached != response
            lastResponse = response
            return changed
        }

    override fun <T : ResponseBase> shouldShowCard(
        response: T,
        dashboardCard: GarvoDorCard
    ): Boolean {
        // Eligibility decides visibility, and the result is pushed to the card's toggles under its
        // toggle key; if the card has no toggles, the push is skipped but the result is still
        // returned.
        return if (response is BaaDashboardCardDataResponse) {
            val isVisible = response.isEligible()
            dashboardCard.getDashboardToggles()?.updateCard(
                dashboardCard, isVisible, dashboardCard.getToggleKey()
            )
            isVisible
        } else {
            // A card with no toggles counts as having no data, so it is hidden.
            val hasData = dashboardCard.getDashboardToggles()?.hasData(dashboardCard)
            if (hasData == null) false else hasData
        }
    }

    override fun updateResponse(response: BaaDashboardCardDataResponse) {
        lastResponse = response
    }

    override fun createCardModel(
        cardResponse: BaaDashboardCardDataResponse?,
        overlayClickButton: Boolean,
        shouldGetCachedResponse: Boolean
    ): OverlayState? {
        // Overlay type priority: the given response first, then the cached response when the
        // overlay button was clicked, otherwise the application's current response. Any of these
        // may yield null.
        val overlayType = if (cardResponse != null) {
            cardResponse.overlayType
        } else if (overlayClickButton) {
            lastResponse?.overlayType
        } else {
            alarmApplication.getResponse(BaaDashboardCardDataResponse::class.java)?.overlayType
        }
        return OverlayState.fromValue(overlayType)
    }
}
