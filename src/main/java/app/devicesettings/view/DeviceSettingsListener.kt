/*
 * Callback contract through which device settings are handed to the view, with one method per
 * setting kind, each receiving an ArrayList of that kind's settings.
 */
package app.devicesettings.view

import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.BaseSetting
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.bottombuttonsetting.BottomButtonSetting
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.datepicker.DatePickerSetting
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.dropdownsetting.DropdownSetting
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.settinggroup.SettingGroup
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.slidersetting.SliderSetting
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.textsetting.TextSetting

interface DeviceSettingsListener {

    fun showSettingGroups(settingGroups: ArrayList<SettingGroup>)
    /**
     * Informative texts, photos, web views and toggles arrive as plain BaseSetting lists, unlike
     * the typed kinds.
     */
    fun showInformativeTexts(informativeTextSettings: ArrayList<BaseSetting>)
    fun showSliders(sliderSettings: ArrayList<SliderSetting>)
    fun showPhotos(photoSettings: ArrayList<BaseSetting>)
    fun showDropdowns(dropdownSettings: ArrayList<DropdownSetting>)
    fun showDatePickers(datePickerSettings: ArrayList<DatePickerSetting>)
    fun showTexts(textSettings: ArrayList<TextSetting>)
    fun showWebViews(webViewSettings: ArrayList<BaseSetting>)
    /**
     * Individual bottom button settings, distinct from the grouped form in showBottomButtonGroups.
     */
    fun showBottomButtons(bottomButtonSettings: ArrayList<BottomButtonSetting>)
    fun showToggles(toggleSettings: ArrayList<BaseSetting>)
    /**
     * Takes SettingGroup lists like showSettingGroups, but for groups of bottom buttons.
     */
    fun showBottomButtonGroups(bottomButtonGroups: ArrayList<SettingGroup>)
}
