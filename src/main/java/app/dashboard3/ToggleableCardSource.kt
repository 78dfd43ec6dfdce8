/*
 * Picks, on every call, between a CachedCardSource and a DashboardCardCache, and forwards the call
 * to the chosen one. Both are created up front and each keeps its own state. The choice is made
 * per call, so the sources can trade places between calls if the toggle changes. A response stored
 * through updateResponse reaches only the source active at that moment, and the other one never
 * sees it.
 */
package app.dashboard3

import app.core2.AlarmAppContract
import dashboard5.CardVisibility
import app.overlay2.OverlayState
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.feature.garvodor.ui.layout.GarvoDorCard
import com.lorvirio.alarmmobile.android.feature.garvodor.webservices.response.BaaDashboardCardDataResponse

/**
 * Switches between [CachedCardSource] and [DashboardCardCache] at runtime, depending on
 * dashboard toggle 46 in [CardVisibility].
 */
class ToggleableCardSource(
    alarmApplication: AlarmAppContract,
    private val dashboardToggles: CardVisibility?,
) : DashboardCardSource {

    /**
     * Both share the same application object but hold separate caches.
     */
    private val cachedCardSource = CachedCardSource(alarmApplication)
    private val defaultCardSource = DashboardCardCache(alarmApplication)

    /**
     * A null toggle set counts as disabled, so the default source is used.
     */
    private fun isImprovedCachingEnabled(): Boolean =
        dashboardToggles?.isEnabled(46) == true

    override val isCardEnabled: Boolean
        get() = if (isImprovedCachingEnabled()) cachedCardSource.isCardEnabled
                else defaultCardSource.isCardEnabled

    override val responseClass: Class<out ResponseBase>
        get() = if (isImprovedCachingEnabled()) cachedCardSource.responseClass
                else defaultCardSource.responseClass

    override fun <T : ResponseBase> shouldShowCard(
        response: T,
        dashboardCard: GarvoDorCard
    ): Boolean =
        if (isImprovedCachingEnabled()) cachedCardSource.shouldShowCard(response, dashboardCard)
        else defaultCardSource.shouldShowCard(response, dashboardCard)

    /**
     * Only the active source gets the response; after a toggle switch, the other source may still
     * compare against an older response.
     */
    override fun updateResponse(response: BaaDashboardCardDataResponse) {
        if (isImprovedCachingEnabled()) cachedCardSource.updateResponse(response)
        else defaultCardSource.updateResponse(response)
    }

    override fun createCardModel(
        cardResponse: BaaDashboardCardDataResponse?,
        overlayClickButton: Boolean,
        shouldGetCachedResponse: Boolean
    ): OverlayState? =
        if (isImprovedCachingEnabled()) cachedCardSource.createCardModel(
            cardResponse, overlayClickButton, shouldGetCachedResponse
        )
        else defaultCardSource.createCardModel(
            cardResponse, overlayClickButton, shouldGetCachedResponse
        )
}
