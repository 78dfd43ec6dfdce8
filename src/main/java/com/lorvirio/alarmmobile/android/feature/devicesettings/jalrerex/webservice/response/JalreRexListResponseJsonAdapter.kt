/*
 * Converts the settings-list payload between JSON and JalreRexListResponse. The JSON carries a
 * status flag, an error text, a title and thirteen arrays of setting items. Each array is bound to
 * a differently named property of the response, for example "mobileSettingGroupItems" to
 * settingGroupsMap. fromJson reads every recognized key into a local plus a presence flag, skips
 * unknown keys, and only after the closing brace assigns the values whose keys appeared onto a new
 * response. toJson writes all sixteen keys in the order of the options table, using one adapter
 * per element type.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.webservice.response

import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.BaseSetting
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.dropdownsetting.DropdownSetting
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.settinggroup.SettingGroup
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.slidersetting.SliderSetting
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.textsetting.TextSetting
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil

/**
 * [JsonAdapter] implementation to serialize and deserialize JalreRexListResponse
 */
class JalreRexListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<JalreRexListResponse>() {
    /**
     * Each name's position is the index matched in fromJson, from 0 for "status" through 15 for
     * "title". Inserting a name shifts every later branch, so the numbers
     * below must be updated with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "error", "mobileSettingGroupItems", "dropdownSettingItems", "sliderSettingItems", "webViewSettingItems", "informativeSettingItems", "textBoxSettingItems", "textInputBoxSettingItems", "toggleSettingItems", "photoUploadSettingItems", "datePickerSettingItems", "bottomButtonSettingItems", "bottomSettingGroupItems", "templateSettingGroupItemList", "title")
    private val statusAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "status")
    private val errorAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "error")
    /**
     * One adapter serves all three SettingGroup arrays: the mobile, bottom and template groups.
     */
    private val settingGroupListAdapter: JsonAdapter<List<SettingGroup>> = moshi.adapter(Types.newParameterizedType(List::class.java, SettingGroup::class.java), emptySet(), "settingGroupsMap")
    private val dropdownSettingListAdapter: JsonAdapter<List<DropdownSetting>> = moshi.adapter(Types.newParameterizedType(List::class.java, DropdownSetting::class.java), emptySet(), "dropdownSettingsMap")
    private val sliderSettingListAdapter: JsonAdapter<List<SliderSetting>> = moshi.adapter(Types.newParameterizedType(List::class.java, SliderSetting::class.java), emptySet(), "sliderSettingsMap")
    /**
     * Four keys share this adapter, and their elements are parsed as plain BaseSetting: the
     * webView, informative, toggle and photo-upload items.
     */
    private val baseSettingListAdapter: JsonAdapter<List<BaseSetting>> = moshi.adapter(Types.newParameterizedType(List::class.java, BaseSetting::class.java), emptySet(), "webViewSettingsMap")
    /**
     * The text-box and text-input-box arrays share this adapter.
     */
    private val textSettingListAdapter: JsonAdapter<List<TextSetting>> = moshi.adapter(Types.newParameterizedType(List::class.java, TextSetting::class.java), emptySet(), "textBoxSettingsMap")
    /**
     * The DatePickerSetting type is written fully qualified here and below because that class is
     * not among the imports.
     */
    private val datePickerSettingListAdapter: JsonAdapter<List<com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.datepicker.DatePickerSetting>> = moshi.adapter(Types.newParameterizedType(List::class.java, com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.datepicker.DatePickerSetting::class.java), emptySet(), "datePickerSettingsMap")
    private val bottomButtonSettingListAdapter: JsonAdapter<List<com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.bottombuttonsetting.BottomButtonSetting>> = moshi.adapter(Types.newParameterizedType(List::class.java, com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.bottombuttonsetting.BottomButtonSetting::class.java), emptySet(), "bottomButtonSettingsMap")

    /**
     * Reads the object in a single pass. Duplicated keys are not rejected; the last occurrence
     * wins because each branch simply reassigns its local.
     */
    override fun fromJson(reader: JsonReader): JalreRexListResponse {
        reader.beginObject()
        var status: Boolean? = null
        var error: String? = null
        // Each ...Set flag records that its key was present, even with a JSON null, which a
        // nullable local alone cannot show.
        var errorSet = false
        // The list locals stay null until their key is read, and the flags, not null checks,
        // decide whether they are copied later.
        var mobileSettingGroupItems: List<SettingGroup>? = null
        var mobileSettingGroupItemsSet = false
        var dropdownSettingItems: List<DropdownSetting>? = null
        var dropdownSettingItemsSet = false
        var sliderSettingItems: List<SliderSetting>? = null
        var sliderSettingItemsSet = false
        var webViewSettingItems: List<BaseSetting>? = null
        var webViewSettingItemsSet = false
        var informativeSettingItems: List<BaseSetting>? = null
        var informativeSettingItemsSet = false
        var textBoxSettingItems: List<TextSetting>? = null
        var textBoxSettingItemsSet = false
        var textInputBoxSettingItems: List<TextSetting>? = null
        var textInputBoxSettingItemsSet = false
        var toggleSettingItems: List<BaseSetting>? = null
        var toggleSettingItemsSet = false
        var photoUploadSettingItems: List<BaseSetting>? = null
        var photoUploadSettingItemsSet = false
        var datePickerSettingItems: List<com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.datepicker.DatePickerSetting>? = null
        var datePickerSettingItemsSet = false
        var bottomButtonSettingItems: List<com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.bottombuttonsetting.BottomButtonSetting>? = null
        var bottomButtonSettingItemsSet = false
        var bottomSettingGroupItems: List<SettingGroup>? = null
        var bottomSettingGroupItemsSet = false
        var templateSettingGroupItemList: List<SettingGroup>? = null
        var templateSettingGroupItemListSet = false
        // title is a nullable string like error and is read with the same adapter.
        var title: String? = null
        var titleSet = false
        while (reader.hasNext()) {
            // Example: for {"status":true,"title":null,"extra":5} this returns 0, then 15, then
            // -1. So status becomes true, titleSet is set with title null, and "extra" and its
            // value are skipped.
            when (reader.selectName(options)) {
                // Only status refuses JSON null. Every list and string field below accepts null
                // and records it.
                0 -> status = statusAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("status", "status", reader)
                1 -> { error = errorAdapter.fromJson(reader); errorSet = true }
                // A null list is kept as null here and later overwrites the default
                // settingGroupsMap.
                2 -> { mobileSettingGroupItems = settingGroupListAdapter.fromJson(reader); mobileSettingGroupItemsSet = true }
                3 -> { dropdownSettingItems = dropdownSettingListAdapter.fromJson(reader); dropdownSettingItemsSet = true }
                4 -> { sliderSettingItems = sliderSettingListAdapter.fromJson(reader); sliderSettingItemsSet = true }
                5 -> { webViewSettingItems = baseSettingListAdapter.fromJson(reader); webViewSettingItemsSet = true }
                // informativeSettingItems shares the BaseSetting list adapter with indexes 5, 9
                // and 10, so its elements are decoded only as BaseSetting.
                6 -> { informativeSettingItems = baseSettingListAdapter.fromJson(reader); informativeSettingItemsSet = true }
                7 -> { textBoxSettingItems = textSettingListAdapter.fromJson(reader); textBoxSettingItemsSet = true }
                8 -> { textInputBoxSettingItems = textSettingListAdapter.fromJson(reader); textInputBoxSettingItemsSet = true }
                9 -> { toggleSettingItems = baseSettingListAdapter.fromJson(reader); toggleSettingItemsSet = true }
                10 -> { photoUploadSettingItems = baseSettingListAdapter.fromJson(reader); photoUploadSettingItemsSet = true }
                11 -> { datePickerSettingItems = datePickerSettingListAdapter.fromJson(reader); datePickerSettingItemsSet = true }
                12 -> { bottomButtonSettingItems = bottomButtonSettingListAdapter.fromJson(reader); bottomButtonSettingItemsSet = true }
                13 -> { bottomSettingGroupItems = settingGroupListAdapter.fromJson(reader); bottomSettingGroupItemsSet = true }
                14 -> { templateSettingGroupItemList = settingGroupListAdapter.fromJson(reader); templateSettingGroupItemListSet = true }
                // The title goes through errorAdapter because both are nullable strings.
                15 -> { title = errorAdapter.fromJson(reader); titleSet = true }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        // Values are applied only after the object closes, so a parse error partway through throws
        // before any response is built.
        reader.endObject()
        // Properties start from the defaults of JalreRexListResponse(), and each assignment below
        // runs only if its key appeared.
        return JalreRexListResponse().apply {
            // status uses ?: rather than a flag, because a null status has already thrown during
            // reading.
            this.success = status ?: this.success
            if (errorSet) this.message = error
            // JSON names and property names differ throughout, for example
            // "informativeSettingItems" pairs with informativeTextSettingsMap. This block and
            // toJson pair them and must change together.
            if (mobileSettingGroupItemsSet) this.settingGroupsMap = mobileSettingGroupItems
            if (dropdownSettingItemsSet) this.dropdownSettingsMap = dropdownSettingItems
            if (sliderSettingItemsSet) this.sliderSettingsMap = sliderSettingItems
            if (webViewSettingItemsSet) this.webViewSettingsMap = webViewSettingItems
            if (informativeSettingItemsSet) this.informativeTextSettingsMap = informativeSettingItems
            if (textBoxSettingItemsSet) this.textBoxSettingsMap = textBoxSettingItems
            if (textInputBoxSettingItemsSet) this.textInputSettingsMap = textInputBoxSettingItems
            if (toggleSettingItemsSet) this.toggleSettingsMap = toggleSettingItems
            if (photoUploadSettingItemsSet) this.photoSettingsMap = photoUploadSettingItems
            if (datePickerSettingItemsSet) this.datePickerSettingsMap = datePickerSettingItems
            if (bottomButtonSettingItemsSet) this.bottomButtonSettingsMap = bottomButtonSettingItems
            // "bottomSettingGroupItems" pairs with bottomButtonGroupsMap, which is distinct from
            // bottomButtonSettingsMap set just above.
            if (bottomSettingGroupItemsSet) this.bottomButtonGroupsMap = bottomSettingGroupItems
            if (templateSettingGroupItemListSet) this.templateGroupsMap = templateSettingGroupItemList
            if (titleSet) this.title = title
        }
    }

    override fun toJson(writer: JsonWriter, value: JalreRexListResponse?) {
        // A null response throws, so callers must use nullSafe() to write JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Keys are written in the same order as the options table, from "status" to "title".
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value.success)
        writer.name("error")
        // message may be null, and it goes through the same nullable String adapter used when
        // reading.
        errorAdapter.toJson(writer, value.message)
        writer.name("mobileSettingGroupItems")
        settingGroupListAdapter.toJson(writer, value.settingGroupsMap)
        writer.name("dropdownSettingItems")
        dropdownSettingListAdapter.toJson(writer, value.dropdownSettingsMap)
        writer.name("sliderSettingItems")
        sliderSettingListAdapter.toJson(writer, value.sliderSettingsMap)
        writer.name("webViewSettingItems")
        // The four BaseSetting lists are written through one shared adapter, mirroring how they
        // are read.
        baseSettingListAdapter.toJson(writer, value.webViewSettingsMap)
        writer.name("informativeSettingItems")
        baseSettingListAdapter.toJson(writer, value.informativeTextSettingsMap)
        writer.name("textBoxSettingItems")
        textSettingListAdapter.toJson(writer, value.textBoxSettingsMap)
        writer.name("textInputBoxSettingItems")
        textSettingListAdapter.toJson(writer, value.textInputSettingsMap)
        writer.name("toggleSettingItems")
        baseSettingListAdapter.toJson(writer, value.toggleSettingsMap)
        writer.name("photoUploadSettingItems")
        baseSettingListAdapter.toJson(writer, value.photoSettingsMap)
        writer.name("datePickerSettingItems")
        datePickerSettingListAdapter.toJson(writer, value.datePickerSettingsMap)
        writer.name("bottomButtonSettingItems")
        bottomButtonSettingListAdapter.toJson(writer, value.bottomButtonSettingsMap)
        writer.name("bottomSettingGroupItems")
        // bottomButtonGroupsMap is written under "bottomSettingGroupItems", the key that fills it
        // in fromJson.
        settingGroupListAdapter.toJson(writer, value.bottomButtonGroupsMap)
        writer.name("templateSettingGroupItemList")
        settingGroupListAdapter.toJson(writer, value.templateGroupsMap)
        writer.name("title")
        // title is written through errorAdapter, matching how it is read.
        errorAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    /**
     * Returns fixed text that does not depend on the instance.
     */
    override fun toString(): String = "GeneratedJsonAdapter(JalreRexListResponse)"
}
