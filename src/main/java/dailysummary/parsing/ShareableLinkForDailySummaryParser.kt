/*
 * Reads a shareable-link response from an XmlPullParser into a
 * GetShareableLinkForDailySummaryResponse, using the tag "slfds" with the inherited parseResponse.
 * After the superclass reads its shared fields, parseCommonResponseFields adds the link, its title
 * and an enabled flag.
 */
package dailysummary.parsing

import com.lorvirio.alarmmobile.android.feature.dailysummary.webservice.response.GetShareableLinkForDailySummaryResponse
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import parsers.ResponseParser

/**
 * Response parser for [GetShareableLinkForDailySummaryResponse].
 */
class ShareableLinkForDailySummaryParser :
    ResponseParser<GetShareableLinkForDailySummaryResponse>() {
    @Throws(
        IOException::class,
        XmlPullParserException::class
    )
    override fun parseElement(parser: XmlPullParser): GetShareableLinkForDailySummaryResponse {
        val response = GetShareableLinkForDailySummaryResponse()
        parseResponse("slfds", response, parser)
        return response
    }

    /**
     * The parser parameter is nullable here, unlike in the sibling parsers, and is passed
     * unchanged to the superclass and to every getter.
     */
    override fun parseCommonResponseFields(
        response: GetShareableLinkForDailySummaryResponse,
        parser: XmlPullParser?
    ) {
        super.parseCommonResponseFields(response, parser)
        response.shareableLink = getString(parser, "au", "")
        response.linkTitle = getString(parser, "dbmh", "")
        // When getBoolean falls back to its default, the link counts as not enabled.
        response.isLinkEnabled = getBoolean(parser, "ip", false)
    }

    companion object
}
