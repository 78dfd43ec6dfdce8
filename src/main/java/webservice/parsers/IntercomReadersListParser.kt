package webservice.parsers

import app.webservice.parser.IntercomReaderParser
import com.lorvirio.alarmmobile.android.webservice.response.GetIntercomReadersListResponse
import org.xmlpull.v1.XmlPullParser
import parsers.ResponseParser

/**
 * Parses the intercom readers list response: the base fields on its root element and its
 * "IntercomReadersList", as the dashboard response carries it.
 */
class IntercomReadersListParser : ResponseParser<GetIntercomReadersListResponse>() {

    override fun parseElement(parser: XmlPullParser): GetIntercomReadersListResponse {
        val response = GetIntercomReadersListResponse()
        parseResponse(parser.name, response, parser)
        return response
    }

    override fun parseChild(name: String, response: GetIntercomReadersListResponse, xpp: XmlPullParser) {
        if (name == "IntercomReadersList") {
            response.readers = IntercomReaderParser().parseList(xpp)
        } else {
            super.parseChild(name, response, xpp)
        }
    }
}
