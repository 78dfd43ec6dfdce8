/*
 * Device request for the EndFullDuplex action. Its XML reply is parsed by a new
 * EndFullDuplexResponseParser on each call.
 */
package app.video.request

import app.video.parser.EndFullDuplexResponseParser
import com.lorvirio.alarmmobile.android.feature.video.webservice.response.EndFullDuplexReponse
import app.webservice.request.DeviceRequest
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class EndFullDuplexRequest(customerId: Int, deviceId: Int) :
    DeviceRequest<EndFullDuplexReponse>(customerId, deviceId) {

    override fun getActionName(): String = "EndFullDuplex"

    /**
     * A new parser is created for every response, so no parser state carries over between calls.
     */
    @Throws(IOException::class, XmlPullParserException::class)
    override fun parseXml(parser: XmlPullParser): EndFullDuplexReponse {
        return EndFullDuplexResponseParser().parse(parser)
    }
}
