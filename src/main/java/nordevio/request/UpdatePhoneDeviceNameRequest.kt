/*
 * Session request for "UpdatePhoneDeviceName". It sends the new name, trimmed of surrounding
 * whitespace, as NewDeviceName, together with the IsUpdatingFromGeo flag, and reads the XML reply
 * into an UpdatePhoneDeviceNameResponse.
 */
package nordevio.request

import app.nordevio.xml.UpdatePhoneDeviceNameParser
import com.lorvirio.alarmmobile.android.feature.nordevio.webservice.response.UpdatePhoneDeviceNameResponse
import teldezo.request.BaseSessionRequest
import org.xmlpull.v1.XmlPullParser

class UpdatePhoneDeviceNameRequest(
    customerId: Int,
    address: String,
    isUpdatingFromGeo: Boolean = false
) :
    BaseSessionRequest<UpdatePhoneDeviceNameResponse>(customerId) {

    override fun getActionName(): String = "UpdatePhoneDeviceName"

    override fun parseXml(parser: XmlPullParser) = UpdatePhoneDeviceNameParser().parse(parser)

    init {
        // Trimming means "  Home " is sent as "Home".
        addParameter("NewDeviceName", address.trim())
        // The flag defaults to false, so callers that omit it send "false".
        addParameter("IsUpdatingFromGeo", isUpdatingFromGeo.toString())
    }
}
