/*
 * Asks the service to delete one camera: the device id is sent as the DeviceId parameter, and
 * DeleteCameraParser reads the XML reply, which is then cast to DeleteCameraResponse.
 */
package app.webservice.request

import app.webservice.parser.DeleteCameraParser
import com.lorvirio.alarmmobile.android.webservice.response.DeleteCameraResponse
import teldezo.request.BaseSessionRequest
import org.xmlpull.v1.XmlPullParser

class DeleteCameraRequest(customerId: Int, deviceId: Int) : BaseSessionRequest<DeleteCameraResponse>(customerId) {
    init {
        addParameter("DeviceId", deviceId.toString())
    }

    override fun getActionName(): String {
        return "DeleteCamera"
    }

    override fun parseXml(parser: XmlPullParser): DeleteCameraResponse {
        return DeleteCameraParser().parse(parser) as DeleteCameraResponse
    }
}
