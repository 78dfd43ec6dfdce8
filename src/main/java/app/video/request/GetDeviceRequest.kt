package app.video.request

import com.lorvirio.alarmmobile.android.feature.video.businessobject.LiveVideoDeviceEnum as ConnectionState
import app.video.parser.EndLiveStreamParser
import app.webservice.request.DeviceRequest
import com.lorvirio.alarmmobile.android.feature.video.webservice.response.EndLiveStreamResponse
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Ends the live stream of a device (the doorbell's, when its call ends); the reply is the
 * EndLiveStreamResponse that EndLiveStreamParser reads. The device type goes as "ForDevice", as in
 * GetLiveVideoStreamRequest; the action is named after its reply.
 */
class GetDeviceRequest(
    customerId: Int,
    deviceId: Int,
    forDevice: ConnectionState,
) : DeviceRequest<EndLiveStreamResponse>(customerId, deviceId) {

    init {
        addParameter("ForDevice", forDevice.stringValue)
    }

    override fun getActionName(): String = "EndLiveStream"

    @Throws(IOException::class, XmlPullParserException::class)
    override fun parseXml(parser: XmlPullParser): EndLiveStreamResponse {
        return EndLiveStreamParser().parse(parser)
    }
}
