/*
 * Parses an XML dashboard response. parseElement creates an empty response and has the base
 * ResponseParser read the "isdr" element into it. parseChild routes the "iscil" and "lius"
 * children to list parsers and defers any other name to the base handling.
 */
package app.dallelio.parser

import com.lorvirio.alarmmobile.android.feature.dallelio.webservice.response.DalleLioDashboardResponse
import org.xmlpull.v1.XmlPullParser
import parsers.ResponseParser

class DalleLioDashboardParser : ResponseParser<DalleLioDashboardResponse>() {

    override fun parseElement(parser: XmlPullParser): DalleLioDashboardResponse {
        val response = DalleLioDashboardResponse()
        parseResponse("isdr", response, parser)
        return response
    }

    override fun parseChild(
        name: String,
        parentNode: DalleLioDashboardResponse,
        parser: XmlPullParser
    ) {
        // A new list parser is created for each matching child, so a repeated child replaces the
        // list set earlier.
        when (name) {
            "iscil" -> parentNode.dalleLioCameraItems =
                DalleLioCameraListParser().parseList(parser)
            "lius" -> parentNode.lastImageUploads =
                EventHistoryListParser().parseList(parser)
            else -> super.parseChild(name, parentNode, parser)
        }
    }
}
