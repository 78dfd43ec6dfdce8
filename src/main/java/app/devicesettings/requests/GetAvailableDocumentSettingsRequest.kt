/*
 * Asks for the document settings available for one device. The device id is the only parameter
 * added here, next to the customer id passed to the base class. parseXml delegates to a new
 * GetAvailableDocumentSettingsParser.
 */
package app.devicesettings.requests

import com.lorvirio.alarmmobile.android.feature.devicesettings.documentstorage.webservice.response.GetAvailableDocumentSettingsResponse
import devicesettings.parser.GetAvailableDocumentSettingsParser
import teldezo.request.BaseSessionRequest
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException

class GetAvailableDocumentSettingsRequest(
    customerId: Int,
    deviceId:Int
) : BaseSessionRequest<GetAvailableDocumentSettingsResponse>(customerId) {
    init {
        addParameter("DeviceId", deviceId.toString())
    }

    override fun getActionName(): String = "GetAvailableDocumentSettings"

    @Throws(IOException::class, XmlPullParserException::class)
    override fun parseXml(parser: XmlPullParser): GetAvailableDocumentSettingsResponse {
        // The cast throws ClassCastException if the parser returns any other type.
        return GetAvailableDocumentSettingsParser().parse(parser) as GetAvailableDocumentSettingsResponse
    }
}
