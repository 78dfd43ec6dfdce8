package shadesparser

import com.lorvirio.alarmmobile.android.feature.shades.webservice.response.OpenCloseShadesResponse
import org.xmlpull.v1.XmlPullParser
import parsers.ResponseParser

/**
 * Parses the OpenCloseShades response as the other command responses are parsed. Its root element's
 * name is given by no file, so parsing throws.
 */
class OpenCloseShadesResponseParser : ResponseParser<OpenCloseShadesResponse>() {
    override fun parseElement(parser: XmlPullParser): OpenCloseShadesResponse =
        throw UnsupportedOperationException("the root element of the OpenCloseShades response is given by no file")
}
