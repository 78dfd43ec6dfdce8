/*
 * Builds a DeleteGroupSetting call on BaseSessionRequest. The constructor turns the reference,
 * group and setting-list type into string parameters. parseXml hands the reply to a new
 * DeleteGroupSettingParser and casts its result to the typed response.
 */
package app.devicesettings.requests

import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.DeviceSettingType
import com.lorvirio.alarmmobile.android.feature.devicesettings.documentstorage.webservice.response.DeleteGroupSettingResponse
import devicesettings.parser.DeleteGroupSettingParser
import teldezo.request.BaseSessionRequest
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException

class DeleteGroupSettingRequest(
    customerId: Int,
    backendReferenceId: Long,
    groupId: Int,
    settingsListType: DeviceSettingType
) : BaseSessionRequest<DeleteGroupSettingResponse>(customerId) {
    init {
        // The setting type is sent as its enum ordinal, so reordering the DeviceSettingType
        // constants changes the value sent.
        addParameter("SettingsListType", settingsListType.ordinal.toString())
        addParameter("BackendReferenceId", backendReferenceId.toString())
        addParameter("GroupId", groupId.toString())
    }

    override fun getActionName(): String = "DeleteGroupSetting"

    @Throws(IOException::class, XmlPullParserException::class)
    override fun parseXml(parser: XmlPullParser): DeleteGroupSettingResponse {
        return DeleteGroupSettingParser().parse(parser) as DeleteGroupSettingResponse
    }
}
