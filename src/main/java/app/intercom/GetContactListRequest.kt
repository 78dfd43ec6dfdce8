/*
 * A GET to the intercom service's contact path that carries one query value. Its JSON array reply
 * becomes a GetIntercomContactListResponse.
 */
package app.intercom

import com.lorvirio.alarmmobile.android.feature.intercom.webservices.response.GetIntercomContactListResponse
import com.lorvirio.alarmmobile.android.feature.intercom.webservices.response.IntercomContactListItem
import com.squareup.moshi.Types
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import app.welvalor.TeldeZo
import network.request.HttpMethod
import teldezo.request.TeldeZoRequest
import okhttp3.Response

/**
 * Gets the intercom's contact list; [refreshData] asks the service for fresh data rather than its
 * cached list.
 */
class GetContactListRequest(refreshData: Boolean) : TeldeZoRequest<GetIntercomContactListResponse>() {

    override val teldeZoType get() = TeldeZo.IntercomTeldeZo
    override val requestMethod get() = HttpMethod.GET
    override val requestPath get() = "api/v1/Contact"
    /**
     * The flag goes as text, "true" or "false", and the map is built once, when the request is
     * constructed.
     */
    override val requestParams: HashMap<String, String> = hashMapOf("refreshData" to refreshData.toString())

    override fun parseResponse(response: Response): GetIntercomContactListResponse? {
        // The body is read into a string before the response is closed, and a missing body becomes
        // an empty string.
        val json = response.body?.string().orEmpty()
        response.close()
        // The body is the JSON array of contacts.
        val listType = Types.newParameterizedType(List::class.java, IntercomContactListItem::class.java)
        val contacts = JSONParser.moshi.adapter<List<IntercomContactListItem>>(listType).fromJson(json)
        // A null parse result, from a JSON null body, becomes an empty list, so the response's
        // list is not null.
        return GetIntercomContactListResponse(contacts.orEmpty())
    }
}
