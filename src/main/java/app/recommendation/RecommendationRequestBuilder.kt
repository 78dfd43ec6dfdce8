/*
 * Creates the two recommendation request types, passing the same SystemGroupStore into each. The
 * item-action request also carries the action type, item id and item type given by the caller.
 */
package app.recommendation

import app.ambient.data.SystemGroupStore
import app.network.teldezo.TeldeZoRequestFactory
import app.galnolor.RecommendedItemActionRequest
import app.galnolor.GalnoLorCardRequest

class RecommendationRequestBuilder(private val msaManager: SystemGroupStore) : TeldeZoRequestFactory() {
    fun createCardInfoRequest() = GalnoLorCardRequest(msaManager)

    fun createItemActionRequest(
        actionType: Int,
        itemId: String,
        itemType: Int
    ) = RecommendedItemActionRequest(
        actionType = actionType,
        itemId = itemId,
        itemType = itemType,
        msaManager = msaManager
    )
}
