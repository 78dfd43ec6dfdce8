/*
 * Contract for fetching recommendation card info and for posting an action on a recommended item.
 * Each is a suspend call that returns a CoroutineResponse, and the interface also extends
 * ViewCallbacks.
 */
package app.recommendation

import app.controller.ViewCallbacks
import app.webservice.coroutine.CoroutineResponse
import com.lorvirio.alarmmobile.model.galnolor.webservices.response.GetGalnoLorCardInfoResponse
import com.lorvirio.alarmmobile.model.galnolor.webservices.response.RecommendedItemActionResponse

interface GalnoLorService : ViewCallbacks {
    suspend fun getGalnoLorCardInfo(): CoroutineResponse<GetGalnoLorCardInfoResponse>
    suspend fun performRecommendedItemAction(
        actionType: Int, itemId: String, itemType: Int
    ): CoroutineResponse<RecommendedItemActionResponse>
}
