package com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.webservice.response

import com.lorvirio.alarmmobile.android.feature.devicesettings.documentstorage.webservice.response.GetAvailableDocumentSettingsResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class JalreRexTemplateResponse : JalreRexListResponse() {

    /**
     * Each setter gets a new `ArrayList` copy, so later edits to these lists do not reach the
     * result.
     */
    fun toAvailableDocumentSettingsResponse(): GetAvailableDocumentSettingsResponse {
        return GetAvailableDocumentSettingsResponse().also {
            // Every list must be non-null before this call, because `ArrayList(null)` throws
            // `NullPointerException`.
            it.setSettingGroups(ArrayList(settingGroupsMap))
            it.setDropdownSettings(ArrayList(dropdownSettingsMap))
            it.setSliderSettings(ArrayList(sliderSettingsMap))
            it.setInformativeTextSettings(ArrayList(informativeTextSettingsMap))
            it.setPhotoSettings(ArrayList(photoSettingsMap))
            it.setTextSettings(ArrayList(textBoxSettingsMap))
            it.setTextSettings(ArrayList(textInputSettingsMap))
            it.setToggleSettings(ArrayList(toggleSettingsMap))
            it.setWebViewSettings(ArrayList(webViewSettingsMap))
            it.setDatePickerSettings(ArrayList(datePickerSettingsMap))
            it.setBottomButtonGroups(ArrayList(bottomButtonGroupsMap))
            it.setBottomButtonSettings(ArrayList(bottomButtonSettingsMap))
        }
    }

}
