/*
 * Session request for the GetDailySummaryVideoUrl action. It sends only DaysBack and parses the
 * reply with DailySummaryVideoUrlParser. It uses the base constructor that takes only the customer
 * id, so no error-handling flags are passed, and it is open for subclassing.
 */
package app.dailysummary.webservice

import com.lorvirio.alarmmobile.android.feature.dailysummary.webservice.response.GetDailySummaryVideoUrlResponse
import dailysummary.parsing.DailySummaryVideoUrlParser
import teldezo.request.BaseSessionRequest
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

open class GetDailySummaryVideoUrlRequest(customerId: Int, daysBack: Int) : BaseSessionRequest<GetDailySummaryVideoUrlResponse>(customerId) {

    init {
        addParameter("DaysBack", daysBack.toString())
    }

    override fun getActionName(): String {
        return "GetDailySummaryVideoUrl"
    }

    @Throws(XmlPullParserException::class, IOException::class)
    override fun parseXml(parser: XmlPullParser): GetDailySummaryVideoUrlResponse {
        // A root of a different type fails this cast with ClassCastException.
        return DailySummaryVideoUrlParser().parseRoot(parser) as GetDailySummaryVideoUrlResponse
    }

}
