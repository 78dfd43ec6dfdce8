package app.dashboard.cards2

import alarm.card.BaseCard
import app.drone2.DroneStateRequest

/**
 * A card delegate that handles the drone state request.
 */
class SingleCardSupportDelegate : BaseCard() {

    /**
     * The request that this card delegate handles.
     */
    private val supportedCards = setOf(DroneStateRequest::class.java.canonicalName)

    /**
     * Always returns the same one-element set with DroneStateRequest's canonical class name.
     */
    override fun getHandledRequests(): Set<String> {
        return supportedCards
    }
}
