/*
 * Sends an UpdateDocumentReminder call for one document of a device. The reply is read as a
 * GetBaseDeviceSettingsListResponse through UpdateDocumentReminderParser.
 */
package app.devicesettings.requests

import com.lorvirio.alarmmobile.android.feature.devicesettings.webservice.response.GetBaseDeviceSettingsListResponse
import devicesettings.parser.UpdateDocumentReminderParser
import teldezo.request.BaseSessionRequest
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException

class UpdateDocumentReminderRequest(
    customerId: Int,
    deviceId: Int,
    backendReferenceId: Long,
    documentType: Int,
    postponeReminderPresetId: Int
) : BaseSessionRequest<GetBaseDeviceSettingsListResponse>(customerId) {
    init {
        putIntParam("DeviceId", deviceId)
        // The backend reference id goes out under the DocumentId name.
        addParameter("DocumentId", backendReferenceId.toString())
        // A documentType of -1 leaves the DocumentType parameter out entirely: documentType = 3
        // sends DocumentType=3, while -1 sends nothing for it.
        if (documentType != -1) {
            putIntParam("DocumentType", documentType)
        }
        putIntParam("PostponeReminderPresetId", postponeReminderPresetId)
    }

    override fun getActionName(): String = "UpdateDocumentReminder"

    @Throws(IOException::class, XmlPullParserException::class)
    override fun parseXml(parser: XmlPullParser): GetBaseDeviceSettingsListResponse {
        return UpdateDocumentReminderParser().parse(parser) as GetBaseDeviceSettingsListResponse
    }
}
