/*
 * Parses an open or close gates response: the base parseResponse fills a new
 * OpenCloseGatesResponse from the "ocgdr" element.
 */
package app.gates.parser

import parsers.ResponseParser
import com.lorvirio.alarmmobile.android.feature.gates.webservice.response.OpenCloseGatesResponse
import org.xmlpull.v1.XmlPullParser

class OpenCloseGatesResponseParser : ResponseParser<OpenCloseGatesResponse>() {
    override fun parseElement(parser: XmlPullParser): OpenCloseGatesResponse {
        val response = OpenCloseGatesResponse()

        parseResponse("ocgdr", response, parser)

        return response
    }
}
