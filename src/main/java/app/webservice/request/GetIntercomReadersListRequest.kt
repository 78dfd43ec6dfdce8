/*
 * Fetches the intercom readers list for a customer with no extra parameters;
 * IntercomReadersListParser reads the XML reply, which is cast to GetIntercomReadersListResponse.
 */
package app.webservice.request

import com.lorvirio.alarmmobile.android.webservice.response.GetIntercomReadersListResponse
import teldezo.request.BaseSessionRequest
import org.xmlpull.v1.XmlPullParser
import webservice.parsers.IntercomReadersListParser

class GetIntercomReadersListRequest(customerId: Int) : BaseSessionRequest<GetIntercomReadersListResponse>(customerId) {
    override fun getActionName(): String {
        return "GetIntercomReadersList"
    }

    override fun parseXml(parser: XmlPullParser): GetIntercomReadersListResponse {
        return IntercomReadersListParser().parse(parser) as GetIntercomReadersListResponse
    }
}
