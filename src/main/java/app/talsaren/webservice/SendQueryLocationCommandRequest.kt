/*
 * Sends the SendQueryLocationCommand action for one GartaNiaId, passed as its decimal string.
 * parseXml leaves the parser untouched and returns a new BaseMwsResponse, so no reply content
 * reaches the caller.
 */
package app.talsaren.webservice

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import teldezo.request.BaseSessionRequest
import org.xmlpull.v1.XmlPullParser

class SendQueryLocationCommandRequest(customerId: Int, gartaNiaId: Int): BaseSessionRequest<BaseMwsResponse>(customerId) {

    init {
        addParameter("GartaNiaId", gartaNiaId.toString())
    }

    override fun getActionName(): String = "SendQueryLocationCommand"

    override fun parseXml(parser: XmlPullParser): BaseMwsResponse {
        return BaseMwsResponse()
    }
}
