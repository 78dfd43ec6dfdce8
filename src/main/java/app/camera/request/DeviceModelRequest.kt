package app.camera.request

import app.camera.parser.GetDraleRoInfoResponseParser
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.GetDraleRoInfoResponse
import teldezo.request.BaseSessionRequest
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Asks for the installation info of the camera model that the user picked, with the install
 * method, staging and static network flags and the Wi-Fi info of [DeviceInformation]. Its action
 * and parameter names are given by no file, so getting the action throws.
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

    override fun getActionName(): String {
        throw UnsupportedOperationException("The action and parameter names of DeviceModelRequest are given by no file")
    }

    @Throws(XmlPullParserException::class, IOException::class)
    override fun parseXml(parser: XmlPullParser): GetDraleRoInfoResponse {
        return GetDraleRoInfoResponseParser().parseRoot(parser)
    }
}
