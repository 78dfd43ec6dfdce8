/*
 * Carries the result of sending a device setting command: whether it was sent, an optional
 * validation message, and the settings the reply held, sorted into per-kind collections by the
 * DeviceSettingsListener callbacks. Most callbacks store the passed list itself, so the stored
 * list and the caller's are one object and the latest call wins. Text settings and setting groups
 * instead accumulate in insertion-ordered maps keyed by id. GetBaseDeviceSettingsListResponse's
 * constructor reads these through the getters to rebuild its own maps. Equality and hashing look
 * only at the two constructor properties.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.webservice.response

import app.devicesettings.view.DeviceSettingsListener
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.BaseSetting
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.bottombuttonsetting.BottomButtonSetting
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.datepicker.DatePickerSetting
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.dropdownsetting.DropdownSetting
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.settinggroup.SettingGroup
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.slidersetting.SliderSetting
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.textsetting.TextSetting
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseCommandResponse

class SendDeviceSettingResponse(
    var commandWasSent  : Boolean   = false,
    var validationMessage : String?   = null
): BaseCommandResponse(), DeviceSettingsListener {
    private var dropdownSettings            : ArrayList<DropdownSetting>                = arrayListOf()
    private var sliderSettings              : ArrayList<SliderSetting>                  = arrayListOf()
    private var webViewSettings             : ArrayList<BaseSetting>                    = arrayListOf()
    private var informativeTextSettings     : ArrayList<BaseSetting>                    = arrayListOf()
    /**
     * mutableMapOf gives a LinkedHashMap, so an id keeps the position of its first insertion while
     * later duplicates overwrite the value.
     */
    private var textSettingMap              : MutableMap<String, TextSetting>           = mutableMapOf()
    private var toggleSettings              : ArrayList<BaseSetting>            = arrayListOf()
    /**
     * Keyed by categoryHelpValue, which may be null; a null key is stored as one ordinary entry.
     */
    private var settingGroupMap             : MutableMap<String?, SettingGroup>         = mutableMapOf()
    private var settingGroups               : ArrayList<SettingGroup>                   = arrayListOf()
    private var photoSettings               : ArrayList<BaseSetting>             = arrayListOf()
    private var datePickerSettings          : ArrayList<DatePickerSetting>    = arrayListOf()
    private var bottomButtonGroups          : ArrayList<SettingGroup>         = arrayListOf()
    private var bottomButtonSettings        : ArrayList<BottomButtonSetting>  = arrayListOf()


    /**
     * Returns the stored list itself, not a copy, so a caller's changes show up here too; the
     * other list getters work the same way, except getSettingGroups and getTextSettings.
     */
    fun getBottomButtonGroups(): ArrayList<SettingGroup> {
        return bottomButtonGroups
    }

    fun getBottomButtonSettings(): ArrayList<BottomButtonSetting> {
        return bottomButtonSettings
    }

    fun getDatePickerSettings(): ArrayList<DatePickerSetting> {
        return datePickerSettings
    }

    fun getDropdownSettings(): ArrayList<DropdownSetting> {
        return dropdownSettings
    }

    /**
     * Builds a fresh list from the map values in first-insertion order, so editing it leaves the
     * map alone.
     */
    fun getSettingGroups() : ArrayList<SettingGroup> {
        return arrayListOf<SettingGroup>().apply {
            addAll(settingGroupMap.values)
        }
    }

    fun getInformativeTextSettings(): ArrayList<BaseSetting> {
        return informativeTextSettings
    }

    /**
     * Accumulates across calls; a repeated categoryHelpValue replaces the group but keeps its
     * original position.
     */
    override fun showSettingGroups(settingGroups: ArrayList<SettingGroup>) {
        settingGroups.forEach { group ->
            settingGroupMap[group.categoryHelpValue] = group
        }
    }

    fun getPhotoSettings(): ArrayList<BaseSetting> {
        return photoSettings
    }

    /**
     * Replaces the field with the caller's list, dropping whatever an earlier call stored.
     */
    override fun showInformativeTexts(informativeTextSettings: ArrayList<BaseSetting>) {
        this.informativeTextSettings = informativeTextSettings
    }

    override fun showSliders(sliderSettings: ArrayList<SliderSetting>) {
        this.sliderSettings = sliderSettings
    }

    override fun showPhotos(photoSettings: ArrayList<BaseSetting>) {
        this.photoSettings = photoSettings
    }

    fun getSliderSettings(): ArrayList<SliderSetting> {
        return sliderSettings
    }

    /**
     * Returns a copy of the map values, in the first-insertion order of their ids.
     */
    fun getTextSettings(): ArrayList<TextSetting> {
        return ArrayList(textSettingMap.values)
    }

    /**
     * Only commandWasSent and validationMessage count, so two responses that differ only in their
     * settings are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SendDeviceSettingResponse) return false

        if (commandWasSent != other.commandWasSent) return false
        if (validationMessage != other.validationMessage) return false

        return true
    }

    fun getToggleSettings(): ArrayList<BaseSetting> {
        return toggleSettings
    }

    /**
     * Matches equals; e.g. commandWasSent = true and no message give 31 * 1231 + 0 = 38161, since
     * Boolean true hashes to 1231 on the JVM.
     */
    override fun hashCode(): Int {
        var result = commandWasSent.hashCode()
        result = 31 * result + (validationMessage?.hashCode() ?: 0)
        return result
    }

    override fun showDropdowns(dropdownSettings: ArrayList<DropdownSetting>) {
        this.dropdownSettings = dropdownSettings
    }

    override fun showDatePickers(datePickerSettings: ArrayList<DatePickerSetting>) {
        this.datePickerSettings = datePickerSettings
    }

    /**
     * Unlike most callbacks here, this merges by uniqueSettingId instead of replacing, so texts
     * from several calls add up and a repeated id keeps the newest setting.
     */
    override fun showTexts(textSettings: ArrayList<TextSetting>) {
        textSettings.forEach { setting ->
            textSettingMap[setting.uniqueSettingId] = setting
        }
    }

    fun getWebViewSettings(): ArrayList<BaseSetting> {
        return webViewSettings
    }

    override fun showWebViews(webViewSettings: ArrayList<BaseSetting>) {
        this.webViewSettings = webViewSettings
    }

    override fun showBottomButtons(bottomButtonSettings: ArrayList<BottomButtonSetting>) {
        this.bottomButtonSettings = bottomButtonSettings
    }

    override fun showToggles(toggleSettings: ArrayList<BaseSetting>) {
        this.toggleSettings = toggleSettings
    }

    override fun showBottomButtonGroups(bottomButtonGroups: ArrayList<SettingGroup>) {
        this.bottomButtonGroups = bottomButtonGroups
    }

    /**
     * Leaves the setting collections out, like equals.
     */
    override fun toString(): String {
        return "SendDeviceSettingResponse(commandWasSent=$commandWasSent, validationMessage=$validationMessage)"
    }
}
