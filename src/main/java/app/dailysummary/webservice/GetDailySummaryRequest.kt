/*
 * Session request for the GetDailySummary action. It carries DaysBack, DarkMode and AppendToday as
 * parameters and parses the reply with DailySummaryParser into a GetDailySummaryResponse. The
 * parameters are set once in the init block, so each instance describes one fixed query. The two
 * error flags pass through to the base.
 */
package app.dailysummary.webservice

import com.lorvirio.alarmmobile.android.feature.dailysummary.webservice.response.GetDailySummaryResponse
import dailysummary.parsing.DailySummaryParser
import teldezo.request.BaseSessionRequest
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class GetDailySummaryRequest(customerId: Int, daysBack: Int, darkMode: Boolean, appendToday: Boolean, suppressServerErrorMessage: Boolean, forceServerError: Boolean)
    : BaseSessionRequest<GetDailySummaryResponse>(customerId, suppressServerErrorMessage, forceServerError) {

    init {
        // Values are sent as text: Kotlin's toString turns daysBack 3 into "3" and the booleans
        // into "true" or "false".
        addParameter("DaysBack", daysBack.toString())
        addParameter("DarkMode", darkMode.toString())
        addParameter("AppendToday", appendToday.toString())
    }

    override fun getActionName(): String {
        return "GetDailySummary"
    }

    @Throws(XmlPullParserException::class, IOException::class)
    override fun parseXml(parser: XmlPullParser): GetDailySummaryResponse {
        return DailySummaryParser().parseRoot(parser) as GetDailySummaryResponse
    }

}
