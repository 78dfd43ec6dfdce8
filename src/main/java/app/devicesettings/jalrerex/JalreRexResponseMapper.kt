package app.devicesettings.jalrerex

import com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.webservice.response.JalreRexListResponse
import com.lorvirio.alarmmobile.android.feature.devicesettings.webservice.response.GetBaseDeviceSettingsListResponse

/**
 * Each list is copied into a new ArrayList, so later changes to the response lists do not reach
 * the result.
 */
internal fun JalreRexListResponse.toBaseDeviceSettingsListResponse(): GetBaseDeviceSettingsListResponse {
    val converted = GetBaseDeviceSettingsListResponse().apply {
        showSettingGroups(ArrayList(settingGroups()))
        showDropdowns(ArrayList(dropdowns()))
        showSliders(ArrayList(sliders()))
        showWebViews(ArrayList(webViews()))
        showInformativeTexts(ArrayList(informativeTexts()))
        showTexts(ArrayList(texts()))
        // Text fields go through the same setter as texts.
        showTexts(ArrayList(textFields()))
        showToggles(ArrayList(toggles()))
        showPhotos(ArrayList(photos()))
        showDatePickers(ArrayList(datePickers()))
        showBottomButtonGroups(ArrayList(bottomButtonGroups()))
        showBottomButtons(ArrayList(bottomButtons()))
        // Info setting groups go through the same setter as setting groups.
        showSettingGroups(ArrayList(infoSettingGroups()))
    }
    return converted
}
