/*
 * Builds the UpdateGroupSettingReminder web request from reminder data, sending each field as a
 * named string parameter under the customer's session, and parses the reply with the shared device
 * settings list parser.
 */
package app.devicesettings.reminder

import androidx.compose.runtime.internal.StabilityInferred
import app.devicesettings.parser.GetBaseDeviceSettingsListResponseParser
import com.lorvirio.alarmmobile.android.feature.devicesettings.webservice.response.GetBaseDeviceSettingsListResponse
import teldezo.request.BaseSessionRequest
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

@StabilityInferred(parameters = 0)
class UpdateGroupSettingReminderRequest(data: UpdateGroupSettingReminderRequestData) :
    BaseSessionRequest<GetBaseDeviceSettingsListResponse>(customerId = data.customerId) {

    init {
        // Enum-like fields are sent by their value property, not their name.
        addParameter("SettingsListType", data.settingsListType.value.toString())
        addParameter("DeviceId", data.deviceId.toString())
        addParameter("GroupId", data.groupId)
        addParameter(
            "PostponeReminderPresetId",
            data.postponeReminderPresetId.value.toString()
        )
        // Ids are joined with semicolons, e.g. [12, 34] becomes "12;34"; an empty list sends an
        // empty string.
        addParameter(
            "BackendReferenceIds",
            data.backendReferenceId.joinToString(";")
        )

    }

    override fun getActionName() = "UpdateGroupSettingReminder"

    @Throws(IOException::class, XmlPullParserException::class)
    override fun parseXml(parser: XmlPullParser): GetBaseDeviceSettingsListResponse {
        return GetBaseDeviceSettingsListResponseParser().parse(parser)
    }
}
