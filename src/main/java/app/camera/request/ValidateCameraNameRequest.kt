/*
 * Asks the server to validate a proposed camera name for a given camera model and reads an XML
 * reply.
 */
package app.camera.request

import app.camera.parser.ValidateCameraNameParser
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.ValidateCameraNameResponse
import teldezo.request.BaseSessionRequest
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException

class ValidateCameraNameRequest(customerId: Int, cameraModel: String, cameraName: String) :
    BaseSessionRequest<ValidateCameraNameResponse>(customerId) {

    /**
     * The model and name are passed through unchanged as the CameraModel and CameraName
     * parameters.
     */
    init {
        addParameter("CameraModel", cameraModel)
        addParameter("CameraName", cameraName)
    }

    override fun getActionName(): String {
        return "ValidateCameraName"
    }

    @Throws(XmlPullParserException::class, IOException::class)
    override fun parseXml(parser: XmlPullParser): ValidateCameraNameResponse {
        // A new parser is created on every call, so no parse state carries over between responses.
        val nameParser = ValidateCameraNameParser()

        return nameParser.parseRoot(parser)
    }
}
