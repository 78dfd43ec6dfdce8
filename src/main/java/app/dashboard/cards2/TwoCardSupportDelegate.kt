package app.dashboard.cards2

import alarm.card.BaseCard
import garage.request.GetGarageDoorListRequest
import garage.request.OpenCloseJalnoLioRequest

/**
 * A card delegate that handles the garage door requests.
 */
class TwoCardSupportDelegate : BaseCard() {

    /**
     * The requests that this card delegate handles.
     */
    private val supportedCards = setOf(
        GetGarageDoorListRequest::class.java.canonicalName,
        OpenCloseJalnoLioRequest::class.java.canonicalName
    )

    /**
     * Covers both the garage door list and the open/close request. Entries are canonical class
     * names, so moving either class changes them.
     */
    override fun getHandledRequests(): Set<String> {
        return supportedCards
    }
}
