package app.devicesettings.request

import app.devicesettings.parser.GetBaseDeviceSettingsListResponseParser
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.DeviceSettingType
import com.lorvirio.alarmmobile.android.feature.devicesettings.webservice.response.GetBaseDeviceSettingsListResponse
import teldezo.request.BaseSessionRequest
import org.xmlpull.v1.XmlPullParser

/**
 * Requests the settings list of one kind ([DeviceSettingType], sent as its value, as the V2 save
 * request sends it) for the customer; the reply is read as a device settings list response.
 */
class GetBaseDeviceSettingsListRequest(customerId: Int, settingsListType: DeviceSettingType) :
    BaseSessionRequest<GetBaseDeviceSettingsListResponse>(customerId) {

    init {
        addParameter("SettingsListType", settingsListType.value.toString())
    }

    override fun getActionName(): String = "GetBaseDeviceSettingsList"

    override fun parseXml(parser: XmlPullParser): GetBaseDeviceSettingsListResponse =
        GetBaseDeviceSettingsListResponseParser().parse(parser)
}
