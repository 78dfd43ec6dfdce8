/*
 * Turns a daily summary response from an XmlPullParser into a GetDailySummaryResponse, using the
 * tag "gdsr" with the inherited parseResponse. After the superclass reads its shared fields,
 * parseCommonResponseFields copies the summary, video flag, text, readiness flag and highlight
 * count, each with its own default.
 */
package dailysummary.parsing

import com.lorvirio.alarmmobile.android.feature.dailysummary.webservice.response.GetDailySummaryResponse
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import parsers.ResponseParser

/**
 * Response parser for [GetDailySummaryResponse].
 */
class DailySummaryParser : ResponseParser<GetDailySummaryResponse>() {
    @Throws(
        IOException::class,
        XmlPullParserException::class
    )
    override fun parseElement(parser: XmlPullParser): GetDailySummaryResponse {
        val response = GetDailySummaryResponse()
        parseResponse("gdsr", response, parser)
        return response
    }

    override fun parseCommonResponseFields(
        response: GetDailySummaryResponse,
        parser: XmlPullParser
    ) {
        super.parseCommonResponseFields(response, parser)
        response.summary = getString(parser, "dsjson", "")
        response.hasVideo = getBoolean(parser, "gmv", false)
        response.text = getString(parser, "gmd", "")
        response.isReady = getBoolean(parser, "cod", false)
        // Unlike the other fields, the highlight count falls back to 3, not zero, when getInteger
        // uses its default.
        response.highlightCount = getInteger(parser, "codmd", 3)
    }

    companion object
}
