package garage.parser

import com.lorvirio.alarmmobile.android.feature.garage.webservice.response.OpenCloseJalnoLioResponse
import org.xmlpull.v1.XmlPullParser
import parsers.ResponseParser

/**
 * Parses the answer to a garage door open/close command: the common response fields of its root
 * element, whatever that element is named.
 */
class OpenCloseJalnoLioParser : ResponseParser<OpenCloseJalnoLioResponse>() {
    override fun parseElement(parser: XmlPullParser): OpenCloseJalnoLioResponse {
        val response = OpenCloseJalnoLioResponse()
        parseResponse(parser.name, response, parser)
        return response
    }
}
