package shadesparser

import com.lorvirio.alarmmobile.android.feature.shades.webservice.response.OpenCloseShadesResponse
import org.xmlpull.v1.XmlPullParser
import parsers.ResponseParser

/**
 * Parses the OpenCloseShades response as the other command responses are parsed (the gates'
 * "ocgdr", the water valves' "ocwvr"): its root element is "ocshr".
 */
class OpenCloseShadesResponseParser : ResponseParser<OpenCloseShadesResponse>() {
    override fun parseElement(parser: XmlPullParser): OpenCloseShadesResponse {
        val response = OpenCloseShadesResponse()
        parseResponse("ocshr", response, parser)
        return response
    }
}
