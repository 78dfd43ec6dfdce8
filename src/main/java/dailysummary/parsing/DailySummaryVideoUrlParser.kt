/*
 * Builds a GetDailySummaryVideoUrlResponse from an XmlPullParser under the tag "gdsvur". It
 * follows the same pattern as the other daily summary parsers: parseElement, then the superclass
 * fields, then the response's own field.
 */
package dailysummary.parsing

import com.lorvirio.alarmmobile.android.feature.dailysummary.webservice.response.GetDailySummaryVideoUrlResponse
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import parsers.ResponseParser

/**
 * Response parser for [GetDailySummaryVideoUrlResponse].
 */
class DailySummaryVideoUrlParser :
    ResponseParser<GetDailySummaryVideoUrlResponse>() {
    @Throws(
        IOException::class,
        XmlPullParserException::class
    )
    override fun parseElement(parser: XmlPullParser): GetDailySummaryVideoUrlResponse {
        val response = GetDailySummaryVideoUrlResponse()
        parseResponse("gdsvur", response, parser)
        return response
    }

    override fun parseCommonResponseFields(
        response: GetDailySummaryVideoUrlResponse,
        parser: XmlPullParser
    ) {
        super.parseCommonResponseFields(response, parser)
        // The default passed for the video URL is an empty string, not null.
        response.videoUrl = getString(parser, "cu", "")
    }

    companion object
}
