/*
 * Session request for the GetDailySummaryActivityLevel action. It adds no parameters of its own.
 * parseXml hands the XML parser to a fresh DailySummaryActivityLevelParser and casts the returned
 * root to the typed response. Both error flags go straight to the base request.
 */
package app.dailysummary.webservice

import com.lorvirio.alarmmobile.android.feature.dailysummary.webservice.response.GetDailySummaryActivityLevelResponse
import dailysummary.parsing.DailySummaryActivityLevelParser
import teldezo.request.BaseSessionRequest
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class GetDailySummaryActivityLevelRequest(customerId: Int, suppressServerErrorMessage: Boolean, forceServerError: Boolean)
    : BaseSessionRequest<GetDailySummaryActivityLevelResponse>(customerId, suppressServerErrorMessage, forceServerError) {

    override fun getActionName(): String {
        return "GetDailySummaryActivityLevel"
    }

    @Throws(XmlPullParserException::class, IOException::class)
    override fun parseXml(parser: XmlPullParser): GetDailySummaryActivityLevelResponse {
        // The cast is unchecked at compile time, so a root of any other type throws
        // ClassCastException here rather than yielding null.
        return DailySummaryActivityLevelParser().parseRoot(parser) as GetDailySummaryActivityLevelResponse
    }
}
