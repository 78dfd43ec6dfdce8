/*
 * Extends the settings-list reply with a conversion into `GetAvailableDocumentSettingsResponse`,
 * handing each decoded list to the matching display call on the new object.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.webservice.response

import com.lorvirio.alarmmobile.android.feature.devicesettings.documentstorage.webservice.response.GetAvailableDocumentSettingsResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class JalreRexTemplateResponse : JalreRexListResponse() {

    fun toAvailableDocumentSettingsResponse(): GetAvailableDocumentSettingsResponse {
        return GetAvailableDocumentSettingsResponse().also {
            // Each list is copied into a fresh `ArrayList`, so the result shares no list instance
            // with this response; the elements themselves are not copied.
            it.showSettingGroups(ArrayList(settingGroupsMap))
            it.showDropdowns(ArrayList(dropdownSettingsMap))
            it.showSliders(ArrayList(sliderSettingsMap))
            it.showInformativeTexts(ArrayList(informativeTextSettingsMap))
            it.showPhotos(ArrayList(photoSettingsMap))
            it.showTexts(ArrayList(textBoxSettingsMap))
            // This second `showTexts` call, made after the one with the text-box list, carries the
            // text-input list.
            it.showTexts(ArrayList(textInputSettingsMap))
            it.showToggles(ArrayList(toggleSettingsMap))
            it.showWebViews(ArrayList(webViewSettingsMap))
            it.showDatePickers(ArrayList(datePickerSettingsMap))
            it.showBottomButtonGroups(ArrayList(bottomButtonGroupsMap))
            it.showBottomButtons(ArrayList(bottomButtonSettingsMap))
        }
    }

}
