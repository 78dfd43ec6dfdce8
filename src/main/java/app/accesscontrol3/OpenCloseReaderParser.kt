/*
 * Parses an open/close reader response from the "ocrr" element. On top of the common response
 * fields, it adds a list of integer ids taken from the semicolon-separated "vrid" attribute.
 */
package app.accesscontrol3

import com.lorvirio.alarmmobile.model.accesscontrol.webservice.response.OpenCloseReaderResponse
import org.xmlpull.v1.XmlPullParser
import parsers.ResponseParser

class OpenCloseReaderParser : ResponseParser<OpenCloseReaderResponse>() {

    override fun parseElement(
        parser: XmlPullParser
    ): OpenCloseReaderResponse {
        val openCloseReaderResponse = OpenCloseReaderResponse()
        parseResponse("ocrr", openCloseReaderResponse, parser)
        return openCloseReaderResponse
    }

    override fun parseCommonResponseFields(
        response: OpenCloseReaderResponse,
        parser: XmlPullParser
    ) {
        super.parseCommonResponseFields(response, parser)

        val volumeAttr = parser.getAttributeValue(null, "vrid")
        // A missing or empty "vrid" leaves ids unchanged. Otherwise empty and non-integer tokens
        // are dropped, so "4;;17;x" yields [4, 17].
        if (volumeAttr != null && volumeAttr.isNotEmpty()) {
            val separated =
                Regex(";").split(volumeAttr, 0).filter { token ->
                    token.isNotEmpty()
                }.mapNotNull { str ->
                    str.toIntOrNull()
                }
            response.ids = separated
        }
    }
}
