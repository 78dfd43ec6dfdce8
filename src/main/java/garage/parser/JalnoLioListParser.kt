package garage.parser

import com.lorvirio.alarmmobile.android.feature.garage.webservice.response.GetJalnoLioListResponse
import org.xmlpull.v1.XmlPullParser
import parsers.ResponseParser

/**
 * Parses the garage door list response: the common fields of its root element, whatever that
 * element is named, and the door list under "gdil", the element the dashboard and widget
 * responses carry it in.
 */
class JalnoLioListParser : ResponseParser<GetJalnoLioListResponse>() {
    override fun parseElement(parser: XmlPullParser): GetJalnoLioListResponse {
        val response = GetJalnoLioListResponse()
        parseResponse(parser.name, response, parser)
        return response
    }

    override fun parseChild(name: String, response: GetJalnoLioListResponse, xpp: XmlPullParser) {
        when (name) {
            "gdil" -> response.jalnoLio = GarageDoorItemListParser().parseList(xpp)
            else -> super.parseChild(name, response, xpp)
        }
    }
}
