package water.parser

import com.lorvirio.alarmmobile.android.feature.water.webservice.response.IgnoreWaterLeakEventResponse
import org.xmlpull.v1.XmlPullParser
import parsers.ResponseParser

class IgnoreWaterLeakEventParser : ResponseParser<IgnoreWaterLeakEventResponse>() {

    override fun createResponse(parser: XmlPullParser): IgnoreWaterLeakEventResponse {
        val response = IgnoreWaterLeakEventResponse()
        // No parseChild override, so children of "iwler" go only to the base handling.
        parseElement("iwler", response, parser)
        return response
    }
}
