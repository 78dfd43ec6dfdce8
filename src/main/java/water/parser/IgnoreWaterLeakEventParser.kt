/*
 * Reads an "iwler" element into a new IgnoreWaterLeakEventResponse; with no parseChild override
 * here, every child goes to the base class handling.
 */
package water.parser

import com.lorvirio.alarmmobile.android.feature.water.webservice.response.IgnoreWaterLeakEventResponse
import org.xmlpull.v1.XmlPullParser
import parsers.ResponseParser

class IgnoreWaterLeakEventParser : ResponseParser<IgnoreWaterLeakEventResponse>() {

    override fun parseElement(parser: XmlPullParser): IgnoreWaterLeakEventResponse {
        val response = IgnoreWaterLeakEventResponse()
        parseResponse("iwler", response, parser)
        return response
    }
}
