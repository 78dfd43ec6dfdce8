/*
 * Asks for the VA terms and conditions of one customer as a session call. No parameters are added,
 * and GetVATermsAndConditionsResponseParser reads the XML reply.
 */
package app.video.request

import app.video.parser.GetVATermsAndConditionsResponseParser
import com.lorvirio.alarmmobile.android.feature.video.webservice.response.GetVATermsAndConditionsResponse
import teldezo.request.BaseSessionRequest
import org.xmlpull.v1.XmlPullParser

class VaTermsAndConditionsRequest(customerId: Int) : BaseSessionRequest<GetVATermsAndConditionsResponse>(customerId) {

    override fun getActionName(): String {
        return "GetVATermsAndConditions"
    }

    override fun parseXml(parser: XmlPullParser): GetVATermsAndConditionsResponse {
        return GetVATermsAndConditionsResponseParser().parse(parser)
    }
}
