package app.dashboard.cards

import com.lorvirio.alarmmobile.android.feature.devicesettings.webservice.response.GetBaseDeviceSettingsListResponse
import com.lorvirio.alarmmobile.android.feature.devicesettings.webservice.response.SendDeviceSettingResponse
import responses.processing.BaseResponseProcessorConfig
import responses.processing.ResponseDispatcher

/**
 * The sent setting's reply is re-sent as a settings list response built from it, as
 * [DeleteGroupSettingResponseHandler] does for deletions.
 */
class DeviceSettingFanOut : ResponseHandler<SendDeviceSettingResponse> {
    override fun apply(response: SendDeviceSettingResponse, config: BaseResponseProcessorConfig) {
        ResponseDispatcher(config).dispatch(GetBaseDeviceSettingsListResponse(response))
    }
}
