/*
 * Builds the session request for the GetLatestDeviceStatus action, which sends the device id and
 * type as string parameters. It turns the XML reply into a GetLatestDeviceStatusResponse through
 * DeviceStatusResponseParser.
 */
package devicestatus.request

import app.devicestatus.parse.DeviceStatusResponseParser
import com.lorvirio.alarmmobile.model.devicestatus.webservice.response.GetLatestDeviceStatusResponse
import teldezo.request.BaseSessionRequest
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException

class GetLatestDeviceStatusRequest(customerId: Int, deviceId: Int, deviceType: Int) : BaseSessionRequest<GetLatestDeviceStatusResponse>(customerId) {
    private val deviceId: Int
    private val deviceType: Int

    init {
        this.deviceId = deviceId
        this.deviceType = deviceType
        // The parameters are added in init, so they are set as soon as the request is constructed.
        addParameter("deviceId", deviceId.toString())
        addParameter("deviceType", deviceType.toString())
    }

    override fun getActionName(): String {
        return "GetLatestDeviceStatus"
    }

    @Throws(IOException::class, XmlPullParserException::class)
    override fun parseXml(parser: XmlPullParser): GetLatestDeviceStatusResponse {
        val deviceStatusResponseParser = DeviceStatusResponseParser()
        // The plain as cast throws ClassCastException if parseRoot returns any other type or null.
        return deviceStatusResponseParser.parseRoot(parser) as GetLatestDeviceStatusResponse
    }
}
