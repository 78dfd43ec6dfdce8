/*
 * Collects device settings of many kinds (setting groups, dropdowns, sliders, web views,
 * informative texts, texts, toggles, photos, date pickers, bottom buttons and bottom-button
 * groups) into per-kind maps keyed by id, and answers queries over them. Data comes in through the
 * DeviceSettingsListener show* callbacks. These are called either from outside or by a secondary
 * constructor that replays another response's lists through them. A query can list a whole kind,
 * return a single setting by id as a one-element cloned list, or gather a group's members and copy
 * values onto them from an info group. The combined all-kinds map used for that info lookup is
 * built lazily on the first group query and then kept, so show* calls made after that query do not
 * rebuild it.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.webservice.response

import app.devicesettings.maps.BaseDeviceSettingsMaps
import app.devicesettings.maps.DeviceSettingsMapUtils
import app.devicesettings.view.DeviceSettingsListener
import app.util2.DeepCopy
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.BaseSetting
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.bottombuttonsetting.BottomButtonSetting
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.datepicker.DatePickerSetting
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.dropdownsetting.DropdownSetting
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.settinggroup.SettingGroup
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.slidersetting.SliderSetting
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.textsetting.TextSetting
import com.lorvirio.alarmmobile.android.feature.devicesettings.documentstorage.webservice.response.DeleteGroupSettingResponse
import com.lorvirio.alarmmobile.android.feature.devicesettings.documentstorage.webservice.response.UpdateDocumentReminderResponse
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

/**
 * All state lives in settingMaps; the constructors differ only in where the first lists come from.
 */
open class GetBaseDeviceSettingsListResponse: BaseMwsResponse, DeviceSettingsListener {

    private var settingMaps: BaseDeviceSettingsMaps = BaseDeviceSettingsMaps()

    /**
     * Computed on the first getSettingsMap call from settingMaps as it is at that moment; lazy
     * never recomputes, so the value mergeAll returns then is kept for the object's lifetime.
     */
    private val settingsMapLazy: Lazy<HashMap<String, BaseSetting>> = lazy { createSettingsMap(this) }

    companion object {
        /**
         * Takes the response as a parameter so the lazy initializer can pass this; it hands
         * settingMaps to mergeAll, whose result is the combined lookup used for info groups.
         */
        private fun createSettingsMap(response: GetBaseDeviceSettingsListResponse): HashMap<String, BaseSetting> {
            return DeviceSettingsMapUtils.mergeAll(response.settingMaps)
        }
    }

    constructor() : super()

    /**
     * Replays every list of the command response through this object's own show* callbacks, so the
     * data lands in settingMaps just as a listener call would deliver it.
     */
    constructor(sendDeviceSettingResponse: SendDeviceSettingResponse) : super() {
        showSettingGroups(sendDeviceSettingResponse.getSettingGroups())
        showDropdowns(sendDeviceSettingResponse.getDropdownSettings())
        showSliders(sendDeviceSettingResponse.getSliderSettings())
        showWebViews(sendDeviceSettingResponse.getWebViewSettings())
        showInformativeTexts(sendDeviceSettingResponse.getInformativeTextSettings())
        showTexts(sendDeviceSettingResponse.getTextSettings())
        showToggles(sendDeviceSettingResponse.getToggleSettings())
        showPhotos(sendDeviceSettingResponse.getPhotoSettings())
        showDatePickers(sendDeviceSettingResponse.getDatePickerSettings())
        showBottomButtons(sendDeviceSettingResponse.getBottomButtonSettings())
        showBottomButtonGroups(sendDeviceSettingResponse.getBottomButtonGroups())
    }

    /**
     * Same replay, sourced from a delete-group response: getToggleSettingsList feeds informative
     * texts, getBaseSettingsList feeds toggles and getInfoSettingGroups feeds bottom-button
     * groups.
     */
    constructor(deleteGroupSettingResponse: DeleteGroupSettingResponse) : super() {
        showSettingGroups(deleteGroupSettingResponse.getSettingGroups())
        showDropdowns(deleteGroupSettingResponse.getDropdownSettingsList())
        showSliders(deleteGroupSettingResponse.getSliderSettingsList())
        showWebViews(deleteGroupSettingResponse.getWebViewSettingsList())
        showInformativeTexts(deleteGroupSettingResponse.getToggleSettingsList())
        showTexts(deleteGroupSettingResponse.getTextSettingsList())
        showToggles(deleteGroupSettingResponse.getBaseSettingsList())
        showPhotos(deleteGroupSettingResponse.getPhotoSettingsList())
        showDatePickers(deleteGroupSettingResponse.getDatePickerSettingsList())
        showBottomButtons(deleteGroupSettingResponse.getBottomButtonSettingsList())
        showBottomButtonGroups(deleteGroupSettingResponse.getInfoSettingGroups())
    }

    /**
     * Same replay for an update-reminder response, with the same pairing of getters and callbacks
     * as the delete-group constructor.
     */
    constructor(updateDocumentReminderResponse: UpdateDocumentReminderResponse) : super() {
        showSettingGroups(updateDocumentReminderResponse.getSettingGroups())
        showDropdowns(updateDocumentReminderResponse.getDropdownSettingsList())
        showSliders(updateDocumentReminderResponse.getSliderSettingsList())
        showWebViews(updateDocumentReminderResponse.getWebViewSettingsList())
        showInformativeTexts(updateDocumentReminderResponse.getToggleSettingsList())
        showTexts(updateDocumentReminderResponse.getTextSettingsList())
        showToggles(updateDocumentReminderResponse.getBaseSettingsList())
        showPhotos(updateDocumentReminderResponse.getPhotoSettingsList())
        showDatePickers(updateDocumentReminderResponse.getDatePickerSettingsList())
        showBottomButtons(updateDocumentReminderResponse.getBottomButtonSettingsList())
        showBottomButtonGroups(updateDocumentReminderResponse.getInfoSettingGroups())
    }

    /**
     * Keys each setting by uniqueSettingId; on duplicate ids the later element wins, e.g. [a(id
     * "x"), b(id "x")] gives {"x": b}, and an empty list gives an empty map.
     */
    private fun <T: BaseSetting> toSettingMap(list: List<T>): HashMap<String, T> {
        val map: HashMap<String, T> = hashMapOf()
        list.forEach { setting ->
            map[setting.uniqueSettingId] = setting
        }
        return map
    }

    /**
     * With no map, builds a new one via toSettingMap; otherwise writes each element into
     * currentMap in place (later entries win) and returns that same instance, so the caller's map
     * is changed.
     */
    private fun <T: BaseSetting> mergeSettingMap(currentMap: HashMap<String, T>?, list: List<T>): HashMap<String, T> {
        return if (currentMap == null) toSettingMap(list)
        else {
            list.forEach { setting ->
                currentMap[setting.uniqueSettingId] = setting
            }
            currentMap
        }
    }

    /**
     * Fetches groupId's members from baseSettingMap and infoId's members from the combined map,
     * both via getDeepCopiesForGroup against the stored setting groups. When the info lookup
     * yields anything, copyCurrentValues applies it onto the member list before return. An empty
     * info result returns the members unchanged.
     */
    private fun <T: BaseSetting> collectGroupSettings(baseSettingMap: HashMap<String, T>, groupId: String, infoId: String) : List<T> {
        val groups: HashMap<String, SettingGroup> = settingMaps.getSettingGroups()
        val list: List<T> = DeviceSettingsMapUtils.getDeepCopiesForGroup(groups, baseSettingMap, groupId)
        val infoList: List<BaseSetting> = DeviceSettingsMapUtils.getDeepCopiesForGroup(groups, getSettingsMap(), infoId)
        if (infoList.isNotEmpty()) {
            DeviceSettingsMapUtils.copyCurrentValues(list, infoList)
        }
        return list
    }

    /**
     * The first call triggers the lazy merge; later calls return the same map.
     */
    private fun getSettingsMap(): HashMap<String, BaseSetting> {
        return settingsMapLazy.value
    }

    /**
     * Returns zero or one element. A null map or an absent id gives an empty list; a hit gives a
     * list that wraps DeepCopy.deepClone2's result for the stored setting, cast to T.
     */
    private fun <T: BaseSetting> getSettingArrayForSettingId(settingsMap: HashMap<String, T>?, settingId: String): List<T> {
        return settingsMap?.get(settingId)?.let { listOf(DeepCopy.deepClone2(it) as T) } ?: listOf()
    }

    /**
     * Null when the id, including a null id, is not a key of the setting-group map.
     */
    fun getSettingGroup(groupId: String?): SettingGroup? {
        if(settingMaps.getSettingGroups().containsKey(groupId)){
            return settingMaps.getSettingGroups()[groupId]
        }
        return null
    }

    /**
     * Builds a fresh list on each call, in HashMap iteration order, which has no defined sequence;
     * the groups in it are the stored objects.
     */
    fun getSettingGroups() : ArrayList<SettingGroup> {
        return arrayListOf<SettingGroup>().apply {
            addAll(settingMaps.getSettingGroups().values)
        }
    }

    /**
     * Treats the parent group's category values as child group ids. Each id found among the stored
     * groups is added in the parent's order and unknown ids are skipped. An absent parent, or one
     * with no values, gives an empty list.
     */
    fun getGroupSettingGroups(groupId: String): ArrayList<SettingGroup> {
        val groups = arrayListOf<SettingGroup>()
        val settingGroups = settingMaps.getSettingGroups()
        settingGroups[groupId]?.getCategoryValues()?.forEach { value ->
            if(settingGroups.containsKey(value)){
                settingGroups[value]?.let { groups.add(it) }
            }
        }

        return groups
    }

    /**
     * Goes through getSettingArrayForSettingId, so the result is empty or holds one cloned slider.
     */
    fun getSliderSettingsForSettingId(settingId: String): List<SliderSetting> {
        return getSettingArrayForSettingId(settingMaps.getSliderSettings(), settingId)
    }

    fun getSliderSettingsList(): ArrayList<SliderSetting> {
        return arrayListOf<SliderSetting>().apply {
            addAll(settingMaps.getSliderSettings().values)
        }
    }

    /**
     * Returns groupId's sliders, with current values copied from infoId's settings when that info
     * group has any.
     */
    fun getSliderSettingsForGroup(groupId: String, infoId: String) : List<SliderSetting> {
        return collectGroupSettings(settingMaps.getSliderSettings(), groupId, infoId)
    }

    fun getTextSettingsForSettingId(settingId: String): List<TextSetting> {
        return getSettingArrayForSettingId(settingMaps.getTextSettings(), settingId)
    }

    fun getTextSettingsList(): ArrayList<TextSetting> {
        return arrayListOf<TextSetting>().apply {
            addAll(settingMaps.getTextSettings().values)
        }
    }

    /**
     * Returns the bottom-button groups filled by showBottomButtonGroups; the constructors feed
     * this getter's result back into that callback.
     */
    fun getInfoSettingGroups() : ArrayList<SettingGroup> {
        return arrayListOf<SettingGroup>().apply {
            addAll(settingMaps.getBottomButtonGroups().values)
        }
    }

    fun getTextSettingsForGroup(groupId   : String,
                                infoId    : String) : List<TextSetting> {
        return collectGroupSettings(settingMaps.getTextSettings(), groupId, infoId)
    }

    /**
     * Keeps the order of the requested ids and drops ids with no stored group; an id requested
     * twice adds its group twice.
     */
    fun getBottomButtonGroups(uniqueBottomButtonGroupIds: List<String>): List<SettingGroup> {
        val mutableList = mutableListOf<SettingGroup>()
        uniqueBottomButtonGroupIds.forEach { uniqueId ->
            settingMaps.getBottomButtonGroups()[uniqueId]?.let { settingGroup ->
                mutableList.add(settingGroup)
            }
        }
        return mutableList
    }

    /**
     * Returns the stored object itself, not a clone, or null when the id is absent.
     */
    fun getBottomButtonSetting(settingId: String): BottomButtonSetting? {
        return settingMaps.getBottomButtonSettings().get(settingId)
    }

    /**
     * Looks up the map filled by showToggles.
     */
    fun getBaseSettingsForSettingId(settingId: String): List<BaseSetting> {
        return getSettingArrayForSettingId(settingMaps.getToggleSettings(), settingId)
    }

    /**
     * Lists the map filled by showToggles.
     */
    fun getBaseSettingsList(): ArrayList<BaseSetting> {
        return arrayListOf<BaseSetting>().apply {
            addAll(settingMaps.getToggleSettings().values)
        }
    }

    fun getBaseSettingsForGroup(groupId: String, infoId: String) : List<BaseSetting> {
        return collectGroupSettings(settingMaps.getToggleSettings(), groupId, infoId)
    }

    fun getBottomButtonSettingsList(): ArrayList<BottomButtonSetting> {
        return arrayListOf<BottomButtonSetting>().apply {
            addAll(settingMaps.getBottomButtonSettings().values)
        }
    }

    fun getDatePickerSettingsList(): ArrayList<DatePickerSetting> {
        return arrayListOf<DatePickerSetting>().apply {
            addAll(settingMaps.getDatePickerSettings().values)
        }
    }

    /**
     * Lists the map filled by showWebViews.
     */
    fun getWebViewSettingsList(): ArrayList<BaseSetting> {
        return arrayListOf<BaseSetting>().apply {
            addAll(settingMaps.getWebViewSettings().values)
        }
    }

    fun getWebViewSettingsForGroup(groupId  : String,
                                   infoId   : String) : List<BaseSetting> {
        return collectGroupSettings(settingMaps.getWebViewSettings(), groupId, infoId)
    }

    /**
     * Keys groups by categoryHelpValue, the same key that getSettingGroup and
     * getGroupSettingGroups look up; a repeated key replaces the earlier group.
     */
    override fun showSettingGroups(settingGroups: ArrayList<SettingGroup>) {
        settingGroups.forEach { group ->
            settingMaps.getSettingGroups()[group.categoryHelpValue] = group
        }
    }

    fun getDatePickerSettingsForGroup(groupId   : String,
                                      infoId    : String) : List<DatePickerSetting> {
        return collectGroupSettings(settingMaps.getDatePickerSettings(), groupId, infoId)
    }

    /**
     * putAll overwrites entries whose ids already exist and keeps the rest, so repeated callbacks
     * accumulate.
     */
    override fun showInformativeTexts(informativeSettings: ArrayList<BaseSetting>) {
        settingMaps.getInformativeTextSettings().putAll(toSettingMap(informativeSettings))
    }

    override fun showSliders(sliderSettings: ArrayList<SliderSetting>) {
        settingMaps.getSliderSettings().putAll(toSettingMap(sliderSettings))
    }

    override fun showPhotos(photoSettings: ArrayList<BaseSetting>) {
        settingMaps.getPhotoSettings().putAll(toSettingMap(photoSettings))
    }

    fun getDropdownSettingsForSettingId(settingId: String): List<DropdownSetting> {
        return getSettingArrayForSettingId(settingMaps.getDropdownSettings(), settingId)
    }

    fun getDropdownSettingsList(): ArrayList<DropdownSetting> {
        return arrayListOf<DropdownSetting>().apply {
            addAll(settingMaps.getDropdownSettings().values)
        }
    }

    override fun showDropdowns(dropdownSettings: ArrayList<DropdownSetting>) {
        settingMaps.getDropdownSettings().putAll(toSettingMap(dropdownSettings))
    }
    fun getDropdownSettingsForGroup(groupId: String, infoId: String) : List<DropdownSetting> {
        return collectGroupSettings(settingMaps.getDropdownSettings(), groupId, infoId)
    }

    override fun showDatePickers(datePickerSettings: ArrayList<DatePickerSetting>) {
        settingMaps.getDatePickerSettings().putAll(toSettingMap(datePickerSettings))
    }

    /**
     * Merges into the stored text map rather than replacing it; entries with existing ids are
     * overwritten.
     */
    override fun showTexts(textSettings: ArrayList<TextSetting>) {
        settingMaps.getTextSettings().putAll(mergeSettingMap(settingMaps.getTextSettings(), textSettings))
    }

    /**
     * Looks up the map filled by showInformativeTexts.
     */
    fun getWebViewSettingsForSettingId(settingId: String): List<BaseSetting> {
        return getSettingArrayForSettingId(settingMaps.getInformativeTextSettings(), settingId)
    }

    override fun showWebViews(webViewItems: ArrayList<BaseSetting>) {
        settingMaps.getWebViewSettings().putAll(toSettingMap(webViewItems))
    }

    /**
     * Lists the map filled by showInformativeTexts; the constructors pass this kind of getter's
     * result back into showInformativeTexts.
     */
    fun getToggleSettingsList(): ArrayList<BaseSetting> {
        return arrayListOf<BaseSetting>().apply {
            addAll(settingMaps.getInformativeTextSettings().values)
        }
    }

    override fun showBottomButtons(bottomButtonSettings: ArrayList<BottomButtonSetting>) {
        settingMaps.getBottomButtonSettings().putAll(toSettingMap(bottomButtonSettings))
    }

    override fun showToggles(toggleSettings: ArrayList<BaseSetting>) {
        settingMaps.getToggleSettings().putAll(toSettingMap(toggleSettings))
    }

    /**
     * Uses the same keying by categoryHelpValue as showSettingGroups, but writes into the separate
     * bottom-button group map read by getBottomButtonGroups and getInfoSettingGroups.
     */
    override fun showBottomButtonGroups(bottomButtonGroups: ArrayList<SettingGroup>) {
        bottomButtonGroups.forEach { group ->
            settingMaps.getBottomButtonGroups()[group.categoryHelpValue] = group
        }
    }

    /**
     * Takes group members from the informative-text map and copies values onto them from the info
     * group, like the other kinds.
     */
    fun getToggleSettingsForGroup(groupId: String, infoId: String) : List<BaseSetting> {
        return collectGroupSettings(settingMaps.getInformativeTextSettings(), groupId, infoId)
    }

    fun getPhotoSettingsList(): ArrayList<BaseSetting> {
        return arrayListOf<BaseSetting>().apply {
            addAll(settingMaps.getPhotoSettings().values)
        }
    }

    fun getPhotoSettingsForGroup(groupId: String, infoId: String) : List<BaseSetting> {
        return collectGroupSettings(settingMaps.getPhotoSettings(), groupId, infoId)
    }
}
