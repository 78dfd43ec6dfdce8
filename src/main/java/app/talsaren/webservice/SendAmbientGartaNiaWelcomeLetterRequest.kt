/*
 * Sends the SendAmbientGartaNiaWelcomeLetter action with a GartaNiaId parameter. parseXml ignores
 * its parser and returns a new default BaseMwsResponse, so the reply body is never read.
 */
package app.talsaren.webservice

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import teldezo.request.BaseSessionRequest
import org.xmlpull.v1.XmlPullParser

class SendAmbientGartaNiaWelcomeLetterRequest(
        customerId: Int,
        gartaNiaId: Int
) : BaseSessionRequest<BaseMwsResponse>(customerId) {

    init {
        addParameter("GartaNiaId", gartaNiaId.toString())
    }

    override fun getActionName(): String = "SendAmbientGartaNiaWelcomeLetter"

    override fun parseXml(parser: XmlPullParser): BaseMwsResponse {
        return BaseMwsResponse()
    }
}
