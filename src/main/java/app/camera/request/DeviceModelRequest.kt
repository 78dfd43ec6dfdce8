package app.camera.request

import app.camera.parser.GetDraleRoInfoResponseParser
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.GetDraleRoInfoResponse
import teldezo.request.BaseSessionRequest
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Asks for the installation info of the camera model that the user picked, with the install
 * method, staging and static network flags and the Wi-Fi info of [DeviceInformation] (its network
 * name, password and security, each under its own parameter when given).
 */
class DeviceModelRequest(
    sessionId: Int,
    val deviceName: String,
    val installMethod: Int,
    val deviceModel: String,
    val pointToStaging: Boolean,
    val includeStaticNetworkInfo: Boolean,
    val wifiInfo: Triple<String, String, String>?,
) : BaseSessionRequest<GetDraleRoInfoResponse>(sessionId) {

    init {
        addParameter("DeviceName", deviceName)
        addParameter("InstallMethod", installMethod.toString())
        addParameter("DeviceModel", deviceModel)
        addParameter("PointToStaging", pointToStaging.toString())
        addParameter("IncludeStaticNetworkInfo", includeStaticNetworkInfo.toString())
        wifiInfo?.let { (ssid, password, security) ->
            addParameter("WifiSsid", ssid)
            addParameter("WifiPassword", password)
            addParameter("WifiSecurity", security)
        }
    }

    override fun getActionName(): String {
        return "GetDraleRoInfo"
    }

    @Throws(XmlPullParserException::class, IOException::class)
    override fun parseXml(parser: XmlPullParser): GetDraleRoInfoResponse {
        return GetDraleRoInfoResponseParser().parseRoot(parser)
    }
}
