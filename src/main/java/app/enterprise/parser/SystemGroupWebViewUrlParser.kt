/*
 * Reads a system group web view URL response from XML. parseElement creates an empty response and
 * passes it, with the expected root tag, to the base parser, and parseCommonResponseFields adds
 * the URL to the fields the base class reads.
 */
package app.enterprise.parser

import parsers.ResponseParser
import com.lorvirio.alarmmobile.android.feature.enterprise.webservice.response.GetSystemGroupWebViewUrlResponse
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class SystemGroupWebViewUrlParser : ResponseParser<GetSystemGroupWebViewUrlResponse>() {
    @Throws(IOException::class, XmlPullParserException::class)
    override fun parseElement(parser: XmlPullParser): GetSystemGroupWebViewUrlResponse {
        val response = GetSystemGroupWebViewUrlResponse()
        parseResponse("gsgwvur", response, parser)
        return response
    }

    override fun parseCommonResponseFields(response: GetSystemGroupWebViewUrlResponse, parser: XmlPullParser) {
        // Calls the base first so its common fields are still read before the URL is added.
        super.parseCommonResponseFields(response, parser)
        val url = getString(parser, "u", "")
        response.webViewUrl = url
    }
}
