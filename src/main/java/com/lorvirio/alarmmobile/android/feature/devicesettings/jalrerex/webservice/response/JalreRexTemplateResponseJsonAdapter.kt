/*
 * Converts the template response between JSON and JalreRexTemplateResponse with Moshi: a status
 * flag, an error message, a title and thirteen lists of setting items or setting groups. Most JSON
 * keys map to a differently named property, for example "mobileSettingGroupItems" to
 * settingGroupsMap and "bottomSettingGroupItems" to bottomButtonGroupsMap. fromJson records each
 * value and whether its key appeared, skips unknown keys, and applies only the values it saw to a
 * new response once the object closes. The list adapters are created once, when this adapter is
 * constructed, and keys that share an element type share an adapter. toJson writes the same
 * sixteen keys back.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.webservice.response

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.BaseSetting
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.bottombuttonsetting.BottomButtonSetting
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.datepicker.DatePickerSetting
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

@StabilityInferred(parameters = 0)
class JalreRexTemplateResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JalreRexTemplateResponse>() {
    /**
     * selectName returns the position in this list, 0 through 15, and the when branches in
     * fromJson use those numbers. A new key must be appended here and given a matching branch,
     * local variable and _set flag. Inserting it in the middle shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status",
        "error",
        "mobileSettingGroupItems",
        "dropdownSettingItems",
        "sliderSettingItems",
        "webViewSettingItems",
        "informativeSettingItems",
        "textBoxSettingItems",
        "textInputBoxSettingItems",
        "toggleSettingItems",
        "photoUploadSettingItems",
        "datePickerSettingItems",
        "bottomButtonSettingItems",
        "bottomSettingGroupItems",
        "templateSettingGroupItemList",
        "title")

    /**
     * status is the only key read with this adapter, and the only one where a JSON null is
     * rejected.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "status")

    /**
     * Shared by "error" and "title".
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "error")

    /**
     * Three keys use this adapter: mobileSettingGroupItems, bottomSettingGroupItems and
     * templateSettingGroupItemList. The name settingGroupsMap passed to Moshi belongs to the first
     * of them only.
     */
    private val settingGroupListAdapter: JsonAdapter<List<SettingGroup>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            SettingGroup::class.java), emptySet(), "settingGroupsMap")

    /**
     * Only dropdownSettingItems uses this adapter.
     */
    private val dropdownSettingListAdapter: JsonAdapter<List<DropdownSetting>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, DropdownSetting::class.java),
                    emptySet(), "dropdownSettingsMap")

    /**
     * Only sliderSettingItems uses this adapter.
     */
    private val sliderSettingListAdapter: JsonAdapter<List<SliderSetting>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SliderSetting::class.java),
                    emptySet(), "sliderSettingsMap")

    /**
     * Shared by webViewSettingItems, informativeSettingItems, toggleSettingItems and
     * photoUploadSettingItems, so all four are read and written as List<BaseSetting>.
     */
    private val baseSettingListAdapter: JsonAdapter<List<BaseSetting>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BaseSetting::class.java),
                    emptySet(), "webViewSettingsMap")

    /**
     * Shared by textBoxSettingItems and textInputBoxSettingItems, which end up in two separate
     * properties.
     */
    private val textSettingListAdapter: JsonAdapter<List<TextSetting>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, TextSetting::class.java),
                    emptySet(), "textBoxSettingsMap")

    /**
     * Only datePickerSettingItems uses this adapter.
     */
    private val datePickerSettingListAdapter: JsonAdapter<List<DatePickerSetting>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, DatePickerSetting::class.java),
                    emptySet(), "datePickerSettingsMap")

    /**
     * Only bottomButtonSettingItems uses this adapter; bottomSettingGroupItems goes through the
     * SettingGroup list adapter instead.
     */
    private val bottomButtonSettingListAdapter: JsonAdapter<List<BottomButtonSetting>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BottomButtonSetting::class.java),
                    emptySet(), "bottomButtonSettingsMap")

    /**
     * Reads one JSON object in a single pass. If a key repeats, the last occurrence wins, because
     * its branch overwrites the local and sets the flag again.
     */
    override fun fromJson(reader: JsonReader): JalreRexTemplateResponse {
        // status has no _set flag because null here can only mean the key was missing; a present
        // null throws in branch 0.
        var status: Boolean? = null
        var error: String? = null
        var mobileSettingGroupItems: List<SettingGroup>? = null
        var dropdownSettingItems: List<DropdownSetting>? = null
        var sliderSettingItems: List<SliderSetting>? = null
        var webViewSettingItems: List<BaseSetting>? = null
        var informativeSettingItems: List<BaseSetting>? = null
        var textBoxSettingItems: List<TextSetting>? = null
        var textInputBoxSettingItems: List<TextSetting>? = null
        var toggleSettingItems: List<BaseSetting>? = null
        var photoUploadSettingItems: List<BaseSetting>? = null
        var datePickerSettingItems: List<DatePickerSetting>? = null
        var bottomButtonSettingItems: List<BottomButtonSetting>? = null
        var bottomSettingGroupItems: List<SettingGroup>? = null
        var templateSettingGroupItemList: List<SettingGroup>? = null
        var title: String? = null

        // The _set flags separate a missing key from a key present with null. A missing key keeps
        // the constructor's value, while a present null overwrites it. For example,
        // {"status":true,"error":null} sets error to null and leaves all fifteen other fields as
        // constructed.
        var error_set = false
        var mobileSettingGroupItems_set = false
        var dropdownSettingItems_set = false
        var sliderSettingItems_set = false
        var webViewSettingItems_set = false
        var informativeSettingItems_set = false
        var textBoxSettingItems_set = false
        var textInputBoxSettingItems_set = false
        var toggleSettingItems_set = false
        var photoUploadSettingItems_set = false
        var datePickerSettingItems_set = false
        var bottomButtonSettingItems_set = false
        var bottomSettingGroupItems_set = false
        var templateSettingGroupItemList_set = false
        var title_set = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // {"status":null} throws, naming status, instead of falling back to the
                // constructor's success.
                0 -> status = booleanAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("status", "status", reader)

                1 -> {
                    error = stringAdapter.fromJson(reader)
                    error_set = true
                }
                2 -> {
                    // A JSON null is stored as null and still marks the key as seen, so it later
                    // clears settingGroupsMap.
                    mobileSettingGroupItems = settingGroupListAdapter.fromJson(reader)
                    mobileSettingGroupItems_set = true
                }
                3 -> {
                    dropdownSettingItems = dropdownSettingListAdapter.fromJson(reader)
                    dropdownSettingItems_set = true
                }
                4 -> {
                    sliderSettingItems = sliderSettingListAdapter.fromJson(reader)
                    sliderSettingItems_set = true
                }
                5 -> {
                    // Branches 5, 6, 9 and 10 all read with the same BaseSetting list adapter,
                    // each into its own local.
                    webViewSettingItems = baseSettingListAdapter.fromJson(reader)
                    webViewSettingItems_set = true
                }
                6 -> {
                    informativeSettingItems = baseSettingListAdapter.fromJson(reader)
                    informativeSettingItems_set = true
                }
                7 -> {
                    // Branches 7 and 8 share the TextSetting list adapter but keep separate locals
                    // and flags.
                    textBoxSettingItems = textSettingListAdapter.fromJson(reader)
                    textBoxSettingItems_set = true
                }
                8 -> {
                    textInputBoxSettingItems = textSettingListAdapter.fromJson(reader)
                    textInputBoxSettingItems_set = true
                }
                9 -> {
                    toggleSettingItems = baseSettingListAdapter.fromJson(reader)
                    toggleSettingItems_set = true
                }
                10 -> {
                    photoUploadSettingItems = baseSettingListAdapter.fromJson(reader)
                    photoUploadSettingItems_set = true
                }
                11 -> {
                    datePickerSettingItems = datePickerSettingListAdapter.fromJson(reader)
                    datePickerSettingItems_set = true
                }
                12 -> {
                    bottomButtonSettingItems = bottomButtonSettingListAdapter.fromJson(reader)
                    bottomButtonSettingItems_set = true
                }
                13 -> {
                    // Branches 2, 13 and 14 all decode SettingGroup lists and differ only in which
                    // property they reach.
                    bottomSettingGroupItems = settingGroupListAdapter.fromJson(reader)
                    bottomSettingGroupItems_set = true
                }
                14 -> {
                    templateSettingGroupItemList = settingGroupListAdapter.fromJson(reader)
                    templateSettingGroupItemList_set = true
                }
                15 -> {
                    title = stringAdapter.fromJson(reader)
                    title_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes nested arrays and objects too, so an unrecognised setting
                    // list does not disturb the keys after it.
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the response is built, so a malformed object throws before any
        // response exists.
        reader.endObject()
        // Values are assigned after construction, which is how unseen keys keep the constructor's
        // defaults.
        return JalreRexTemplateResponse().apply {
            this.success = status ?: this.success
            if (error_set) {
                this.message = error
            }
            if (mobileSettingGroupItems_set) {
                // mobileSettingGroupItems lands in settingGroupsMap.
                this.settingGroupsMap = mobileSettingGroupItems
            }
            if (dropdownSettingItems_set) {
                this.dropdownSettingsMap = dropdownSettingItems
            }
            if (sliderSettingItems_set) {
                this.sliderSettingsMap = sliderSettingItems
            }
            if (webViewSettingItems_set) {
                this.webViewSettingsMap = webViewSettingItems
            }
            if (informativeSettingItems_set) {
                // informativeSettingItems is stored in informativeTextSettingsMap.
                this.informativeTextSettingsMap = informativeSettingItems
            }
            if (textBoxSettingItems_set) {
                this.textBoxSettingsMap = textBoxSettingItems
            }
            if (textInputBoxSettingItems_set) {
                // textInputBoxSettingItems goes to textInputSettingsMap, not to
                // textBoxSettingsMap.
                this.textInputSettingsMap = textInputBoxSettingItems
            }
            if (toggleSettingItems_set) {
                this.toggleSettingsMap = toggleSettingItems
            }
            if (photoUploadSettingItems_set) {
                // photoUploadSettingItems is stored in photoSettingsMap.
                this.photoSettingsMap = photoUploadSettingItems
            }
            if (datePickerSettingItems_set) {
                this.datePickerSettingsMap = datePickerSettingItems
            }
            if (bottomButtonSettingItems_set) {
                this.bottomButtonSettingsMap = bottomButtonSettingItems
            }
            if (bottomSettingGroupItems_set) {
                // bottomSettingGroupItems lands in bottomButtonGroupsMap, which is separate from
                // bottomButtonSettingsMap.
                this.bottomButtonGroupsMap = bottomSettingGroupItems
            }
            if (templateSettingGroupItemList_set) {
                // templateSettingGroupItemList is stored in templateGroupsMap.
                this.templateGroupsMap = templateSettingGroupItemList
            }
            if (title_set) {
                // A present null clears title, while an absent key keeps the constructed title.
                this.title = title
            }
        }
    }

    /**
     * Writes all sixteen keys in the same fixed order as options, including those whose value is
     * null. Whether a null pair appears in the output depends on the writer's serializeNulls
     * setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: JalreRexTemplateResponse?
    ) {
        // Only the response itself must be non-null; null properties inside it are handed to their
        // adapters.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        // Each property is written under the key fromJson reads it from, so success goes out as
        // "status" and message as "error".
        booleanAdapter.toJson(writer, value_.success)
        writer.name("error")
        stringAdapter.toJson(writer, value_.message)
        writer.name("mobileSettingGroupItems")
        // settingGroupsMap goes out under "mobileSettingGroupItems", the reverse of the mapping in
        // fromJson.
        settingGroupListAdapter.toJson(writer, value_.settingGroupsMap)
        writer.name("dropdownSettingItems")
        dropdownSettingListAdapter.toJson(writer, value_.dropdownSettingsMap)
        writer.name("sliderSettingItems")
        sliderSettingListAdapter.toJson(writer, value_.sliderSettingsMap)
        writer.name("webViewSettingItems")
        baseSettingListAdapter.toJson(writer, value_.webViewSettingsMap)
        writer.name("informativeSettingItems")
        // informativeTextSettingsMap is written as "informativeSettingItems" through the shared
        // BaseSetting list adapter.
        baseSettingListAdapter.toJson(writer, value_.informativeTextSettingsMap)
        writer.name("textBoxSettingItems")
        textSettingListAdapter.toJson(writer, value_.textBoxSettingsMap)
        writer.name("textInputBoxSettingItems")
        // textInputSettingsMap goes out under "textInputBoxSettingItems", matching branch 8 on
        // read.
        textSettingListAdapter.toJson(writer, value_.textInputSettingsMap)
        writer.name("toggleSettingItems")
        baseSettingListAdapter.toJson(writer, value_.toggleSettingsMap)
        writer.name("photoUploadSettingItems")
        baseSettingListAdapter.toJson(writer,value_.photoSettingsMap)
        writer.name("datePickerSettingItems")
        datePickerSettingListAdapter.toJson(writer, value_.datePickerSettingsMap)
        writer.name("bottomButtonSettingItems")
        bottomButtonSettingListAdapter.toJson(writer, value_.bottomButtonSettingsMap)
        writer.name("bottomSettingGroupItems")
        // bottomButtonGroupsMap is written under "bottomSettingGroupItems" with the SettingGroup
        // list adapter.
        settingGroupListAdapter.toJson(writer,value_.bottomButtonGroupsMap)
        writer.name("templateSettingGroupItemList")
        settingGroupListAdapter.toJson(writer, value_.templateGroupsMap)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    /**
     * The string names the adapter in logs; 50 is only the builder's starting capacity.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("JalreRexTemplateResponse").append(')')
    }
}
