package correlation

import com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.webservice.response.GetBraleRioByThirdPartyEventResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import teldezo.request.BaseSessionRequest
import okhttp3.Response

/**
 * Asks for the saved clip of a correlated (third-party) event, which the verification video screen
 * requests for event type 574; its JSON response is [GetBraleRioByThirdPartyEventResponse], which
 * that screen handles beside the OV-ready event's: named as that event's request is
 * ("GetBraleRioByOVReadyEvent", "OVReadyEventId").
 */
class CorrelatedEventRequest(customerId: Int, val correlatedId: Long) :
    BaseSessionRequest<GetBraleRioByThirdPartyEventResponse>(customerId) {

    init {
        addParameter("ThirdPartyEventId", correlatedId.toString())
    }

    override fun getActionName(): String {
        return "GetBraleRioByThirdPartyEvent"
    }

    override fun isJsonRequest(): Boolean = true

    override fun parseResponse(response: Response): GetBraleRioByThirdPartyEventResponse? {
        val body = response.body?.string()
        response.close()
        return body?.let { JSONParser.moshi.adapter(GetBraleRioByThirdPartyEventResponse::class.java).fromJson(it) }
    }
}
