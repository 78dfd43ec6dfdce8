/*
 * Session request for the GetSwitchesList action that passes the customer ID and both server-error
 * flags to the base request and parses the XML reply into a GetSwitchesListResponse.
 */
package switches5

import com.lorvirio.alarmmobile.android.feature.switches.webservices.response.GetSwitchesListResponse
import teldezo.request.BaseSessionRequest
import org.xmlpull.v1.XmlPullParser
import switches.parser.SwitchesListParser

class SwitchesListRequest(customerId: Int, suppressServerErrorMessage: Boolean,
                          forceServerError: Boolean) : BaseSessionRequest<GetSwitchesListResponse>(customerId,
        suppressServerErrorMessage, forceServerError) {
    override fun getActionName(): String = "GetSwitchesList"

    override fun parseXml(parser: XmlPullParser): GetSwitchesListResponse {
        // A ClassCastException follows if SwitchesListParser yields any other type.
        return SwitchesListParser().parse(parser) as GetSwitchesListResponse
    }

    companion object
}
