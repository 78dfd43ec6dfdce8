/*
 * Posts an action on a recommended item to the GalnoLor API, with the action type, item id and
 * item type from the constructor in the JSON body.
 */
package app.galnolor

import com.lorvirio.alarmmobile.model.galnolor.webservices.response.RecommendedItemActionResponse
import app.ambient.data.SystemGroupStore
import app.welvalor.TeldeZo
import teldezo.request.TeldeZoRequest
import network.request.HttpMethod
import okhttp3.Response as HttpResponse
import org.json.JSONObject

class RecommendedItemActionRequest(private val actionType: Int, private val itemId: String, private val itemType: Int, msaManager: SystemGroupStore) : TeldeZoRequest<RecommendedItemActionResponse>(msaManager) {

    override val teldeZoType: TeldeZo get() {
        return TeldeZo.GalnoLorApi
    }

    override val requestMethod: HttpMethod get() {
        return HttpMethod.POST
    }

    override val requestPath: String get() {
        return "api/v1/TopRecommendation/PerformItemAction"
    }

    override val requestBody: JSONObject get() {
        val body = JSONObject()
        // Both integers are sent as JSON strings, so actionType 2 becomes "2", while itemId goes
        // in as given.
        body.put("actionType", "$actionType")
        body.put("itemId", itemId)
        body.put("itemType", "$itemType")
        return body
    }

    /**
     * The HTTP response body is not read; each call returns a new empty response object.
     */
    override fun parseResponse(response: HttpResponse): RecommendedItemActionResponse {
        return RecommendedItemActionResponse()
    }
}
