/*
 * Parses a gate list response from the "galr" element into a new GetGatesListResponse.
 */
package app.gates.parser

import parsers.ResponseParser
import com.lorvirio.alarmmobile.android.feature.gates.webservice.response.GetGatesListResponse
import org.xmlpull.v1.XmlPullParser

class GatesListResponseParser : ResponseParser<GetGatesListResponse>() {
    override fun parseElement(parser: XmlPullParser): GetGatesListResponse {
        val response = GetGatesListResponse()

        parseResponse("galr", response, parser)

        return response
    }

    /**
     * A "gail" child becomes the response's gate list via GateItemListParser; every other name
     * goes to the base handling.
     */
    override fun parseChild(elementName: String, response: GetGatesListResponse, parser: XmlPullParser) {
        when (elementName) {
            "gail" -> response.gates = GateItemListParser().parse(parser)
            else -> super.parseChild(elementName, response, parser)
        }
    }
}
