package app.dashboard.cards2

import alarm.card.BaseCard

/**
 * A card delegate that handles no requests.
 */
class EmptyCardDelegate2 : BaseCard() {
    /**
     * The requests that this card delegate handles; none.
     */
    private val supportedCards = setOf<String>()

    /**
     * Always returns the same empty set.
     */
    override  fun getHandledRequests(): Set<String> {
        return supportedCards
    }
}
