package app.dashboard.cards2

import alarm.card.BaseCard
import app.water.requests.GetWaterListRequest

/**
 * A card delegate that handles the water list request.
 */
class WaterCardSupportDelegate : BaseCard() {

    /**
     * The request that this card delegate handles.
     */
    private val supportedCards = setOf(GetWaterListRequest::class.java.canonicalName)

    /**
     * Always returns the same one-element set with GetWaterListRequest's canonical class name.
     */
    override fun getHandledRequests(): Set<String> {
        return supportedCards
    }
}
