/*
 * Converts a JalreRex list response into the base device settings list response by passing each of
 * its setting collections to the matching setter on a new object. Null collections become empty
 * lists, so every setter receives a non-null, newly built ArrayList rather than the response's own
 * collection.
 */
package app.devicesettings.jalrerex

import com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.webservice.response.JalreRexListResponse
import com.lorvirio.alarmmobile.android.feature.devicesettings.webservice.response.GetBaseDeviceSettingsListResponse

internal fun JalreRexListResponse.toBaseDeviceSettingsListResponse(): GetBaseDeviceSettingsListResponse {
    val converted = GetBaseDeviceSettingsListResponse().apply {
        showSettingGroups(ArrayList(settingGroupsMap.orEmpty()))
        showDropdowns(ArrayList(dropdownSettingsMap.orEmpty()))
        showSliders(ArrayList(sliderSettingsMap.orEmpty()))
        showWebViews(ArrayList(webViewSettingsMap.orEmpty()))
        showInformativeTexts(ArrayList(informativeTextSettingsMap.orEmpty()))
        // Text box settings and text input settings both go through showTexts, called in this
        // order, text boxes first.
        showTexts(ArrayList(textBoxSettingsMap.orEmpty()))
        showTexts(ArrayList(textInputSettingsMap.orEmpty()))
        showToggles(ArrayList(toggleSettingsMap.orEmpty()))
        showPhotos(ArrayList(photoSettingsMap.orEmpty()))
        showDatePickers(ArrayList(datePickerSettingsMap.orEmpty()))
        showBottomButtonGroups(ArrayList(bottomButtonGroupsMap.orEmpty()))
        showBottomButtons(ArrayList(bottomButtonSettingsMap.orEmpty()))
        // Template setting groups (the info groups) go through the same setter as setting groups.
        showSettingGroups(ArrayList(templateGroupsMap.orEmpty()))
    }
    return converted
}
