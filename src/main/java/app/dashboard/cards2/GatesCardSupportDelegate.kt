package app.dashboard.cards2

import alarm.card.BaseCard
import gates.request.GetGatesListRequest

/**
 * A card delegate that handles the gates list request.
 */
class GatesCardSupportDelegate : BaseCard() {

    /**
     * The request that this card delegate handles.
     */
    private val supportedCards = setOf<String>(GetGatesListRequest::class.java.canonicalName)

    /**
     * Always returns the same one-element set with GetGatesListRequest's canonical class name.
     */
    override fun getHandledRequests(): Set<String> {
        return supportedCards
    }
}
