/*
 * Parses the reply that ends full duplex. An empty EndFullDuplexReponse is created, and
 * BaseCameraParser's parseResponse fills it from the element tagged efdr.
 */
package app.video.parser

import app.webservice.parser.BaseCameraParser
import com.lorvirio.alarmmobile.android.feature.video.webservice.response.EndFullDuplexReponse
import org.xmlpull.v1.XmlPullParser

class EndFullDuplexResponseParser : BaseCameraParser<EndFullDuplexReponse>() {
    override fun parseElement(parser: XmlPullParser?): EndFullDuplexReponse {
        val response = EndFullDuplexReponse()
        parseResponse("efdr", response, parser)
        return response
    }
}
