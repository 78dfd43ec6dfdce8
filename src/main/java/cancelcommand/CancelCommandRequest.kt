package cancelcommand

import com.lorvirio.alarmmobile.android.feature.commandtimeout.webservice.response.GetCancelCommandResponse
import org.xmlpull.v1.XmlPullParser
import parsers.ResponseParser
import teldezo.request.BaseSessionRequest

/**
 * Cancels a command that is still pending for the customer. [eventId] names the command (the
 * history event's id). The reply gives back the cancelled command's id.
 */
class CancelCommandRequest(customerId: Int, val eventId: Long) :
    BaseSessionRequest<GetCancelCommandResponse>(customerId) {

    init {
        addParameter("EventId", eventId.toString())
    }

    override fun getActionName(): String = "CancelCommand"

    override fun parseXml(parser: XmlPullParser): GetCancelCommandResponse {
        return CancelCommandResponseParser().parseRoot(parser)
    }
}

/**
 * Reads the common response fields from the root tag and the command id from its "cid"
 * attribute (0 when absent).
 */
class CancelCommandResponseParser : ResponseParser<GetCancelCommandResponse>() {

    override fun parseElement(parser: XmlPullParser): GetCancelCommandResponse {
        val response = GetCancelCommandResponse()
        parseResponse("CancelCommandResponse", response, parser)
        return response
    }

    override fun parseCommonResponseFields(response: GetCancelCommandResponse, xpp: XmlPullParser) {
        super.parseCommonResponseFields(response, xpp)
        response.commandId = getLongAttribute(xpp, "cid", 0L) ?: 0L
    }
}
