/*
 * Maps a settings-screen reply into a success flag, a message, a title and one list per setting
 * kind, each read from its own JSON key. Every list stays null when its key is absent, so readers
 * must tell a missing list from an empty one. `JalreRexTemplateResponse` inherits these fields and
 * copies them into a `GetAvailableDocumentSettingsResponse`.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.webservice.response

import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.BaseSetting
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.bottombuttonsetting.BottomButtonSetting
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.datepicker.DatePickerSetting
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.dropdownsetting.DropdownSetting
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.settinggroup.SettingGroup
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.slidersetting.SliderSetting
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.textsetting.TextSetting
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseTeldeZoResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Open so `JalreRexTemplateResponse` can reuse these mappings.
 */
@JsonClass(generateAdapter = true)
open class JalreRexListResponse : BaseTeldeZoResponse() {

    /**
     * Defaulting to true if there is no success attribute.
     */
    var success: Boolean = true

    var message: String? = null

    var title: String? = null

    /**
     * The keys `mobileSettingGroupItems`, `bottomSettingGroupItems` and
     * `templateSettingGroupItemList` all decode to `SettingGroup`, so only the key decides which
     * list a group lands in.
     */
    @Json(name = "mobileSettingGroupItems")
    var settingGroupsMap: List<SettingGroup>? = null

    @Json(name = "datePickerSettingItems")
    var datePickerSettingsMap: List<DatePickerSetting>? = null

    @Json(name = "bottomButtonSettingItems")
    var bottomButtonSettingsMap: List<BottomButtonSetting>? = null

    @Json(name = "bottomSettingGroupItems")
    var bottomButtonGroupsMap: List<SettingGroup>? = null

    @Json(name = "templateSettingGroupItemList")
    var templateGroupsMap: List<SettingGroup>? = null

    @Json(name = "dropdownSettingItems")
    var dropdownSettingsMap: List<DropdownSetting>? = null

    @Json(name = "sliderSettingItems")
    var sliderSettingsMap: List<SliderSetting>? = null

    /**
     * Informative, photo, toggle and web-view items are decoded as plain `BaseSetting`, not a
     * narrower subtype.
     */
    @Json(name = "informativeSettingItems")
    var informativeTextSettingsMap: List<BaseSetting>? = null

    @Json(name = "photoUploadSettingItems")
    var photoSettingsMap: List<BaseSetting>? = null

    /**
     * Text-box and text-input items share `TextSetting`, and the template conversion passes both
     * lists to the same display call.
     */
    @Json(name = "textBoxSettingItems")
    var textBoxSettingsMap: List<TextSetting>? = null

    @Json(name = "textInputBoxSettingItems")
    var textInputSettingsMap: List<TextSetting>? = null

    @Json(name = "toggleSettingItems")
    var toggleSettingsMap: List<BaseSetting>? = null

    @Json(name = "webViewSettingItems")
    var webViewSettingsMap: List<BaseSetting>? = null

}
