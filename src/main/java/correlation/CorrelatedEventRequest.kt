package correlation

import com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.webservice.response.GetBraleRioByThirdPartyEventResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import teldezo.request.BaseSessionRequest
import okhttp3.Response

/**
 * Asks for the saved clip of a correlated (third-party) event, which the verification video screen
 * requests for event type 574; its JSON response is [GetBraleRioByThirdPartyEventResponse], which
 * that screen handles beside the OV-ready event's. Its action and parameter names are given by no
 * file, so getting the action throws.
 */
class CorrelatedEventRequest(customerId: Int, val correlatedId: Long) :
    BaseSessionRequest<GetBraleRioByThirdPartyEventResponse>(customerId) {

    override fun getActionName(): String {
        throw UnsupportedOperationException("The action and parameter names of CorrelatedEventRequest are given by no file")
    }

    override fun isJsonRequest(): Boolean = true

    override fun parseResponse(response: Response): GetBraleRioByThirdPartyEventResponse? {
        val body = response.body?.string()
        response.close()
        return body?.let { JSONParser.moshi.adapter(GetBraleRioByThirdPartyEventResponse::class.java).fromJson(it) }
    }
}
