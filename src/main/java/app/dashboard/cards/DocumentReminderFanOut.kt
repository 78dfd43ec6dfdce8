package app.dashboard.cards

import com.lorvirio.alarmmobile.android.feature.devicesettings.documentstorage.webservice.response.UpdateDocumentReminderResponse
import com.lorvirio.alarmmobile.android.feature.devicesettings.webservice.response.GetBaseDeviceSettingsListResponse
import responses.processing.BaseResponseProcessorConfig
import responses.processing.ResponseDispatcher

/**
 * The reminder update is re-sent as a settings list response built from it, as
 * [DeleteGroupSettingResponseHandler] does for deletions.
 */
class DocumentReminderFanOut : ResponseHandler<UpdateDocumentReminderResponse> {
    override fun apply(response: UpdateDocumentReminderResponse, config: BaseResponseProcessorConfig) {
        ResponseDispatcher(config).dispatch(GetBaseDeviceSettingsListResponse(response))
    }
}
