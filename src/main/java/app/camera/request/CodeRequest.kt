package app.camera.request

import app.camera.parser.GetDraleRoProgressResponseParser
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.SharedInstallingCamera
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.GetDraleRoProgressResponse
import teldezo.request.BaseSessionRequest
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Sends a code for the cameras being installed; its response is their installation progress, which
 * the progress poll reads (the poll logs it as the "GetDraleRoProgressRequest"). The code goes under
 * "SerialNumbers".
 */
class CodeRequest(customerId: Int, val code: String) :
    BaseSessionRequest<GetDraleRoProgressResponse>(customerId) {

    init {
        addParameter("SerialNumbers", code)
    }

    override fun getActionName(): String {
        return "GetDraleRoProgress"
    }

    @Throws(XmlPullParserException::class, IOException::class)
    override fun parseXml(parser: XmlPullParser): GetDraleRoProgressResponse {
        return GetDraleRoProgressResponseParser().parseRoot(parser)
    }

    companion object {
        /**
         * The code (InstallActions.sendCode's text) asking the progress of these cameras: their
         * serial numbers (what the poll logs for them), comma-separated as the app's other id lists.
         */
        fun create(cameras: List<SharedInstallingCamera>): String =
            cameras.joinToString(separator = ",") { it.serialNumber }
    }
}
