/*
 * Session request for the GetShareableLinkForDailySummary action. It sends DaysBack and turns the
 * reply into a GetShareableLinkForDailySummaryResponse via ShareableLinkForDailySummaryParser. It
 * uses the customer-only base constructor and is open for subclassing.
 */
package app.dailysummary.webservice

import com.lorvirio.alarmmobile.android.feature.dailysummary.webservice.response.GetShareableLinkForDailySummaryResponse
import dailysummary.parsing.ShareableLinkForDailySummaryParser
import teldezo.request.BaseSessionRequest
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

open class GetShareableLinkForDailySummaryRequest(customerId: Int, daysBack: Int)
    : BaseSessionRequest<GetShareableLinkForDailySummaryResponse>(customerId) {

    init {
        // DaysBack is added once at construction, so an instance always asks for the same day
        // offset, sent as its decimal string.
        addParameter("DaysBack", daysBack.toString())
    }

    override fun getActionName(): String {
        return "GetShareableLinkForDailySummary"
    }

    @Throws(XmlPullParserException::class, IOException::class)
    override fun parseXml(parser: XmlPullParser): GetShareableLinkForDailySummaryResponse {
        return ShareableLinkForDailySummaryParser().parseRoot(parser) as GetShareableLinkForDailySummaryResponse
    }
}
