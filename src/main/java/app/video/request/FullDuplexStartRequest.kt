/*
 * Asks the service to start a full-duplex session for one customer and device; the action name
 * selects the call, and StartFullDuplexResponseParser reads the XML reply.
 */
package app.video.request

import app.video.parser.StartFullDuplexResponseParser
import app.webservice.request.DeviceRequest
import com.lorvirio.alarmmobile.android.feature.video.webservice.response.StartFullDuplexResponse
import org.xmlpull.v1.XmlPullParser

class FullDuplexStartRequest(customerId: Int, deviceId: Int) : DeviceRequest<StartFullDuplexResponse>(customerId, deviceId) {

    override fun getActionName(): String {
        return "StartFullDuplex"
    }

    override fun parseXml(parser: XmlPullParser): StartFullDuplexResponse {
        return StartFullDuplexResponseParser().parse(parser)
    }
}
