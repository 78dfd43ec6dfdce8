/*
 * Wraps a group setting deletion response in a device settings list response and re-dispatches it
 * through a new ResponseDispatcher built on the same config.
 */
package app.dashboard.cards

import com.lorvirio.alarmmobile.android.feature.devicesettings.documentstorage.webservice.response.DeleteGroupSettingResponse
import com.lorvirio.alarmmobile.android.feature.devicesettings.webservice.response.GetBaseDeviceSettingsListResponse
import responses.processing.BaseResponseProcessorConfig
import responses.processing.ResponseDispatcher

class DeleteGroupSettingResponseHandler : ResponseHandler<DeleteGroupSettingResponse> {
    override fun apply(response: DeleteGroupSettingResponse, config: BaseResponseProcessorConfig) {
        // A new dispatcher is made on each call and shares only the config with the caller.
        ResponseDispatcher(config).dispatch(GetBaseDeviceSettingsListResponse(response))
    }
}
