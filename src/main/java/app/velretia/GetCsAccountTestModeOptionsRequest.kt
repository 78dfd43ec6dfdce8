/*
 * Session request for the "GetCSAccountTestModeOptions" action for one customer. Its XML reply is
 * turned into a GetCsAccountTestModeOptionsResponse by a fresh GetCsAccountTestModeOptionsParser
 * on each call.
 */
package app.velretia

import com.lorvirio.alarmmobile.android.feature.velretia.webservice.GetCsAccountTestModeOptionsResponse
import teldezo.request.BaseSessionRequest
import org.xmlpull.v1.XmlPullParser

public class GetCsAccountTestModeOptionsRequest : BaseSessionRequest<GetCsAccountTestModeOptionsResponse> {
    public constructor(customerId: Int) : super(customerId)

    override fun getActionName(): String = "GetCSAccountTestModeOptions"

    override fun parseXml(parser: XmlPullParser): GetCsAccountTestModeOptionsResponse {
        return GetCsAccountTestModeOptionsParser().parseRoot(parser)
    }
}
