/*
 * Builds a session request that sends a customer's new third-party analytics authorization status
 * as an int parameter under the action SetThirdPartyAnalyticsAuthStatus, then turns the XML reply
 * into a SetThirdPartyAnalyticsAuthStatusResponse.
 */
package analytics.request

import app.analytics.parsing.AnalyticsAuthStatusParser
import com.lorvirio.alarmmobile.android.feature.analytics.webservice.response.SetThirdPartyAnalyticsAuthStatusResponse
import teldezo.request.BaseSessionRequest
import org.xmlpull.v1.XmlPullParser

class SetThirdPartyAnalyticsAuthStatusRequest(customerId: Int, newAnalyticsAuthStatus: Int) : BaseSessionRequest<SetThirdPartyAnalyticsAuthStatusResponse>(
    customerId
) {
    init {
        putIntParam("NewAnalyticsAuthStatus", newAnalyticsAuthStatus)
    }

    override fun getActionName(): String = "SetThirdPartyAnalyticsAuthStatus"

    override fun parseXml(parser: XmlPullParser): SetThirdPartyAnalyticsAuthStatusResponse {
        // The cast throws ClassCastException if the parser returns any other response type.
        return AnalyticsAuthStatusParser().parse(
            parser
        ) as SetThirdPartyAnalyticsAuthStatusResponse
    }
}
