/*
 * Declares what a dashboard card source offers: an enabled check, the response class it uses,
 * per-card visibility, storing the newest card response and turning a response into an
 * OverlayState. ToggleableCardSource implements it by forwarding each call to one of two
 * implementations.
 */
package app.dashboard3

import com.lorvirio.alarmmobile.android.feature.garvodor.ui.layout.GarvoDorCard
import com.lorvirio.alarmmobile.android.feature.garvodor.webservices.response.BaaDashboardCardDataResponse
import app.overlay2.OverlayState
import app.webservice.coroutine.ResponseBase

/**
 * Contract for the dashboard card source, implemented by the cached and the default variant.
 */
interface DashboardCardSource {
    /**
     * In CachedCardSource, reading this also saves the latest response, so repeated reads can give
     * different results.
     */
    val isCardEnabled: Boolean
    val responseClass: Class<out ResponseBase>
    fun <T : ResponseBase> shouldShowCard(response: T, dashboardCard: GarvoDorCard): Boolean
    fun updateResponse(response: BaaDashboardCardDataResponse)
    fun createCardModel(
        cardResponse: BaaDashboardCardDataResponse?,
        overlayClickButton: Boolean,
        shouldGetCachedResponse: Boolean
    ): OverlayState?
}
