/*
 * Reads an "adr" element into a fresh LoadingState through the inherited parseElements, and
 * returns that state.
 */
package app.nordevio.xml

import app.facility.webservice.BaseResponseParser
import app.fence.parse.LoadingState
import org.xmlpull.v1.XmlPullParser

class AddressResponseParser : BaseResponseParser<LoadingState>() {
    override fun parseElement(parser: XmlPullParser): LoadingState {
        val response = LoadingState()

        parseElements("adr", response, parser)

        return response
    }
}
