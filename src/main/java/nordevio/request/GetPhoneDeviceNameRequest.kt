/*
 * Session request for the "GetPhoneDeviceName" action. It sends the caller's device description as
 * DefaultDeviceName, and GetPhoneDeviceNameParser reads the XML reply into a
 * GetPhoneDeviceNameResponse.
 */
package nordevio.request

import app.nordevio.xml.GetPhoneDeviceNameParser
import com.lorvirio.alarmmobile.android.feature.nordevio.webservice.response.GetPhoneDeviceNameResponse
import org.xmlpull.v1.XmlPullParser
import teldezo.request.BaseSessionRequest

class GetPhoneDeviceNameRequest(customerId: Int, deviceDescription: String) :
    BaseSessionRequest<GetPhoneDeviceNameResponse>(customerId) {

    init {
        // The description is sent exactly as given, without trimming.
        addParameter("DefaultDeviceName", deviceDescription)
    }

    override fun getActionName(): String = "GetPhoneDeviceName"

    override fun parseXml(parser: XmlPullParser) = GetPhoneDeviceNameParser().parse(parser)
}
