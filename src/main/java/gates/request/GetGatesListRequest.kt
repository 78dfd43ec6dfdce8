/*
 * Defines the session request for the GetGatesList action, passing the customer id and both
 * server-error flags straight to BaseSessionRequest and reading replies with
 * GatesListResponseParser.
 */
package gates.request

import com.lorvirio.alarmmobile.android.feature.gates.webservice.response.GetGatesListResponse
import teldezo.request.BaseSessionRequest
import org.xmlpull.v1.XmlPullParser
import app.gates.parser.GatesListResponseParser

class GetGatesListRequest(
        customerId: Int,
        suppressServerErrorMessage: Boolean = false,
        forceServerError: Boolean = false
) : BaseSessionRequest<GetGatesListResponse>(customerId, suppressServerErrorMessage, forceServerError) {

    override fun getActionName(): String = "GetGatesList"

    /**
     * A new parser instance is created for every response.
     */
    override fun parseXml(parser: XmlPullParser): GetGatesListResponse = GatesListResponseParser().parse(parser)
}
