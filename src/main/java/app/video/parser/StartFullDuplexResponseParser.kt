/*
 * Parses the reply that starts full duplex. An empty StartFullDuplexResponse is filled by
 * BaseCameraParser's parseResponse from the element tagged sfdr.
 */
package app.video.parser

import app.webservice.parser.BaseCameraParser
import com.lorvirio.alarmmobile.android.feature.video.webservice.response.StartFullDuplexResponse
import org.xmlpull.v1.XmlPullParser

class StartFullDuplexResponseParser : BaseCameraParser<StartFullDuplexResponse>() {
    override fun parseElement(parser: XmlPullParser?): StartFullDuplexResponse {
        val response = StartFullDuplexResponse()
        parseResponse("sfdr", response, parser)
        return response
    }
}
