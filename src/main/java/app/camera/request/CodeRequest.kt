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
 * the progress poll reads. Its action and parameter names are given by no file, so getting the
 * action throws.
 */
class CodeRequest(customerId: Int, val code: String) :
    BaseSessionRequest<GetDraleRoProgressResponse>(customerId) {

    override fun getActionName(): String {
        throw UnsupportedOperationException("The action and parameter names of CodeRequest are given by no file")
    }

    @Throws(XmlPullParserException::class, IOException::class)
    override fun parseXml(parser: XmlPullParser): GetDraleRoProgressResponse {
        return GetDraleRoProgressResponseParser().parseRoot(parser)
    }

    companion object {
        /** The code (InstallActions.sendCode's text) asking the progress of these cameras; its form is given by no file. */
        fun create(cameras: List<SharedInstallingCamera>): String =
            throw UnsupportedOperationException("the progress code of ${cameras.size} cameras is not given by any file")
    }
}
