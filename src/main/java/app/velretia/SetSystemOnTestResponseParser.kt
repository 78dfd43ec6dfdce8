/*
 * Builds a SetSystemOnTestResponse from XML by passing a new response and the "scsatm" tag to the
 * base parser's parseResponse.
 */
package app.velretia

import app.webservice.parser.BaseCentralStationParser
import com.lorvirio.alarmmobile.android.feature.velretia.webservice.SetSystemOnTestResponse
import org.xmlpull.v1.XmlPullParser

class SetSystemOnTestResponseParser : BaseCentralStationParser<SetSystemOnTestResponse>() {
    override fun parseElement(parser: XmlPullParser?): SetSystemOnTestResponse {
        val response = SetSystemOnTestResponse()

        parseResponse("scsatm", response, parser)

        return response
    }

    override fun parseCommonResponseFields(response: SetSystemOnTestResponse?, parser: XmlPullParser?) {
        super.parseCommonResponseFields(response, parser)

        // After the common fields from super, only "otu" is read here. Without it, onTestUntil is
        // an empty string.
        response?.onTestUntil = getStringAttributeDefault(parser, "otu", "")
    }
}
