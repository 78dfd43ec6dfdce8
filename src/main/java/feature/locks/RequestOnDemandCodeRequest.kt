/*
 * Session request for the RequestOnDemandCode action, sent under a customer id; the XML reply is
 * parsed into a RequestOnDemandCodeResponse by RequestOnDemandCodeParser.
 */
package feature.locks

import app.locks.parser.RequestOnDemandCodeParser
import com.lorvirio.alarmmobile.android.feature.locks.webservice.response.RequestOnDemandCodeResponse
import teldezo.request.BaseSessionRequest
import org.xmlpull.v1.XmlPullParser

class RequestOnDemandCodeRequest(customerId: Int) : BaseSessionRequest<RequestOnDemandCodeResponse>(customerId) {

    override fun getActionName(): String = "RequestOnDemandCode"

    override fun parseXml(parser: XmlPullParser): RequestOnDemandCodeResponse {
        // The cast throws ClassCastException if the parser returns any other response type.
        return RequestOnDemandCodeParser().parseRoot(parser) as RequestOnDemandCodeResponse
    }
}
