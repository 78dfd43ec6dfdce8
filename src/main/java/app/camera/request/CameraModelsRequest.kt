package app.camera.request

import app.camera.parser.GetAuthorizedCameraModelsResponseParser
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.GetAuthorizedCameraModelsResponse
import teldezo.request.BaseSessionRequest
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Asks for the camera models the customer may install, of the given video device types (sent
 * comma-separated) and, when not empty, matching the model name.
 */
class CameraModelsRequest(customerId: Int, videoTypes: List<Int>, modelName: String) :
    BaseSessionRequest<GetAuthorizedCameraModelsResponse>(customerId) {

    init {
        addParameter("VideoDeviceTypes", videoTypes.joinToString(separator = ","))
        addParameter("ModelName", modelName)
    }

    override fun getActionName(): String {
        return "GetAuthorizedCameraModels"
    }

    @Throws(XmlPullParserException::class, IOException::class)
    override fun parseXml(parser: XmlPullParser): GetAuthorizedCameraModelsResponse {
        return GetAuthorizedCameraModelsResponseParser().parseRoot(parser)
    }
}
