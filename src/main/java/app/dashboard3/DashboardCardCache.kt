/*
 * Tracks a card's overlay against the dashboard response stored in the application, keeping one
 * BaaCardInfo snapshot. createCardModel writes that snapshot, while isCardEnabled and the
 * overlay-click path only read it. The snapshot starts null, so before createCardModel stores one,
 * isCardEnabled is true whenever the stored response has card info, and a click yields null.
 */
package app.dashboard3

import app.core2.AlarmAppContract
import app.overlay2.BaaCardInfo
import app.overlay2.OverlayState
import app.util4.Logger2
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.feature.garvodor.ui.layout.GarvoDorCard
import com.lorvirio.alarmmobile.android.feature.garvodor.webservices.response.BaaDashboardCardDataResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse

class DashboardCardCache(
    private val application: AlarmAppContract
) : DashboardCardSource {

    /**
     * Replaced by the cached-response and default branches of createCardModel; no other member
     * writes it.
     */
    private var cachedSnapshot: BaaCardInfo? = null

    // True when the latest dashboard response no longer matches the cached snapshot.
    override val isCardEnabled: Boolean
        get() {
            val response: GetDashboardResponse? =
                application.getResponse(GetDashboardResponse::class.java)
            return response?.cardInfo != cachedSnapshot
        }

    override val responseClass: Class<out ResponseBase>
        get() = GetDashboardResponse::class.java

    override fun <T : ResponseBase> shouldShowCard(
        response: T,
        dashboardCard: GarvoDorCard
    ): Boolean {
        // Stays false for any other response type, and the toggle is then left untouched.
        var shouldShow = false
        if (response is GetDashboardResponse) {
            // A missing card info or one without an overlay gives false, and the toggle is still
            // updated with that false.
            shouldShow = response.cardInfo?.overlay != null
            dashboardCard.getDashboardToggles()?.updateCard(
                dashboardCard,
                shouldShow,
                dashboardCard.getToggleKey()
            )
            Logger2.logVerbose("gdebug 2) no incremental load - value: $shouldShow")
        }
        return shouldShow
    }

    override fun updateResponse(response: BaaDashboardCardDataResponse) = Unit

    override fun createCardModel(
        cardResponse: BaaDashboardCardDataResponse?,
        overlayClickButton: Boolean,
        shouldGetCachedResponse: Boolean
    ): OverlayState? {
        return if (overlayClickButton) {
            // Reads the stored overlay without changing the snapshot, so a click before any
            // snapshot exists gives null.
            cachedSnapshot?.overlay
        } else if (shouldGetCachedResponse) {
            // If no dashboard response is stored, the snapshot is cleared to null, and
            // isCardEnabled then reads false while the response stays absent.
            val response: GetDashboardResponse? =
                application.getResponse(GetDashboardResponse::class.java)
            val snapshot = response?.cardInfo
            cachedSnapshot = snapshot
            snapshot?.overlay
        } else {
            // The overlay comes from the card data's overlayType but the previous snapshot's
            // timestamp is kept; a null cardResponse still replaces the snapshot, with a null
            // overlay.
            val snapshot = BaaCardInfo(
                cardResponse?.let { OverlayState.fromValue(it.overlayType) },
                cachedSnapshot?.timestamp
            )
            cachedSnapshot = snapshot
            snapshot.overlay
        }
    }
}
