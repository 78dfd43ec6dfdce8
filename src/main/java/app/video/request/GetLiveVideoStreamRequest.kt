/*
 * Device request for the GetLiveVideoStream action. It always sends ForDevice and sends
 * BmxCallGUID only when one is supplied. Its XML reply is parsed by a new GetLiveVideoStreamParser
 * on each call.
 */
package app.video.request

import com.lorvirio.alarmmobile.android.feature.video.businessobject.LiveVideoDeviceEnum as ConnectionState
import app.video.parser.GetLiveVideoStreamParser
import app.webservice.request.DeviceRequest
import com.lorvirio.alarmmobile.android.feature.video.webservice.response.GetLiveVideoStreamResponse
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class GetLiveVideoStreamRequest(
    customerId: Int,
    deviceId: Int,
    forDevice: ConnectionState,
    bmxCallGuid: String?,
) : DeviceRequest<GetLiveVideoStreamResponse>(customerId, deviceId) {

    init {
        // The enum's stringValue is sent, not its name.
        addParameter("ForDevice", forDevice.stringValue)
        // The GUID parameter is left out entirely when the value is null or empty.
        if (bmxCallGuid != null && bmxCallGuid.isNotEmpty()) {
            addParameter("BmxCallGUID", bmxCallGuid)
        }
    }

    override fun getActionName(): String = "GetLiveVideoStream"

    @Throws(IOException::class, XmlPullParserException::class)
    override fun parseXml(parser: XmlPullParser): GetLiveVideoStreamResponse {
        return GetLiveVideoStreamParser().parse(parser)
    }
}
