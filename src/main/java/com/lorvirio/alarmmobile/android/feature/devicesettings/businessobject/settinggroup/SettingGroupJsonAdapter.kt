/*
 * Converts a SettingGroup to and from a JSON object with 22 keys, several of which are spelled
 * differently from the properties they fill. For example, "uniqueGroupId" maps to
 * uniqueMobileGroupId, "categoryTitle" to groupTitle and "requestTypeEnum" to option. Reading
 * collects each key into a local variable, then copies the locals onto a freshly constructed
 * SettingGroup, so a key that is absent leaves that property at its constructor default. Writing
 * emits the same 22 keys in the same order through the six typed adapters built once in the
 * constructor.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.settinggroup

import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.DeviceSettingType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

/**
 * The Moshi instance is only used at construction to look up the delegate adapters, so one
 * instance of this adapter can be reused for many reads and writes.
 */
class SettingGroupJsonAdapter(moshi: Moshi) : JsonAdapter<SettingGroup>() {
    /**
     * selectName returns the position of a key in this list, so the order here must match the
     * numbered branches in fromJson: "uniqueGroupId" is 0 and "requestTypeEnum" is 21. Inserting a
     * key in the middle shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "uniqueGroupId",
        "deviceId",
        "uniqueChildGroupIds",
        "uniqueChildSettingsIds",
        "childrenOnSameLevel",
        "categoryTitle",
        "categoryDescription",
        "updatedAtUtc",
        "categoryName",
        "weight",
        "editable",
        "documentType",
        "backendReferenceId",
        "uniqueChildBottomButtonGroupIds",
        "showWarningIcon",
        "documentTypeDescription",
        "categoryValue",
        "categoryHelpValue",
        "settingCategoryId",
        "headerText",
        "templateGroupIds",
        "requestTypeEnum",
    )

    /**
     * Used for strings that must not be null; Moshi's built-in String adapter returns null for a
     * JSON null, and fromJson turns that into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "uniqueMobileGroupId")
    /**
     * One Int adapter serves deviceId, weight, documentType and settingCategoryId.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "deviceId")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "hasChildrenOnSameLevel")
    /**
     * Same String type as stringAdapter but declared nullable; it is used for the six keys where
     * an explicit JSON null is accepted and stored.
     */
    private val groupNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "groupName")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "backendReferenceId")
    /**
     * Reads and writes the optional enum behind the "requestTypeEnum" key, which is stored in the
     * option property.
     */
    private val requestTypeAdapter: JsonAdapter<DeviceSettingType?> = moshi.adapter(DeviceSettingType::class.java, emptySet(), "requestTypeEnum")

    /**
     * Produces "GeneratedJsonAdapter(SettingGroup)", which is 21 + 12 + 1 = 34 characters,
     * matching the initial builder capacity.
     */
    override fun toString(): String {
        return buildString(34) {
            append("GeneratedJsonAdapter(").append("SettingGroup")
            append(')')
        }
    }

    /**
     * Every key is optional; when a key repeats, its last occurrence wins because each read
     * overwrites the local. A JSON null on a non-nullable key throws a JsonDataException that
     * names both the property and the JSON key.
     */
    override fun fromJson(reader: JsonReader): SettingGroup {
        // A null local means the key was not seen, which lets the final copy keep the SettingGroup
        // default.
        var uniqueMobileGroupId: kotlin.String? = null
        var deviceId: kotlin.Int? = null
        var uniqueChildGroupIds: kotlin.String? = null
        var uniqueChildSettingsIds: kotlin.String? = null
        var childrenOnSameLevel: kotlin.Boolean? = null
        var categoryTitle: kotlin.String? = null
        var categoryDescription: kotlin.String? = null
        var updatedAtUtc: kotlin.String? = null
        var categoryName: kotlin.String? = null
        // For nullable properties a null local cannot tell "absent" from "explicit null", so each
        // has a flag. With {"categoryName":null} the flag becomes true and groupName is set to
        // null; with the key absent groupName keeps its default.
        var categoryNameSet = false
        var weight: kotlin.Int? = null
        var editable: kotlin.Boolean? = null
        var documentType: kotlin.Int? = null
        var backendReferenceId: kotlin.Long? = null
        var uniqueChildBottomButtonGroupIds: kotlin.String? = null
        var showWarningIcon: kotlin.Boolean? = null
        var documentTypeDescription: kotlin.String? = null
        var documentTypeDescriptionSet = false
        var categoryValue: kotlin.String? = null
        var categoryValueSet = false
        var categoryHelpValue: kotlin.String? = null
        var categoryHelpValueSet = false
        var settingCategoryId: kotlin.Int? = null
        var headerText: kotlin.String? = null
        var headerTextSet = false
        var templateGroupIds: kotlin.String? = null
        var templateGroupIdsSet = false
        var requestTypeEnum: DeviceSettingType? = null
        var requestTypeEnumSet = false
        // Throws if the next token is not an object start, so a JSON array or primitive is
        // rejected before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns -1 for a key not in options, which falls through to the skip branch below.
            when (reader.selectName(options)) {
                0 -> {
                    uniqueMobileGroupId = stringAdapter.fromJson(reader)
                    if (uniqueMobileGroupId == null) {
                        // The first argument is the property name and the second the JSON key, so
                        // an error for {"uniqueGroupId":null} mentions both uniqueMobileGroupId
                        // and uniqueGroupId plus the reader path.
                        throw JsonUtil.unexpectedNull("uniqueMobileGroupId", "uniqueGroupId", reader)
                    }
                }

                1 -> {
                    deviceId = intAdapter.fromJson(reader)
                    if (deviceId == null) {
                        throw JsonUtil.unexpectedNull("deviceId", "deviceId", reader)
                    }
                }

                2 -> {
                    uniqueChildGroupIds = stringAdapter.fromJson(reader)
                    if (uniqueChildGroupIds == null) {
                        throw JsonUtil.unexpectedNull("uniqueChildGroupIds", "uniqueChildGroupIds", reader)
                    }
                }

                3 -> {
                    uniqueChildSettingsIds = stringAdapter.fromJson(reader)
                    if (uniqueChildSettingsIds == null) {
                        throw JsonUtil.unexpectedNull("uniqueChildSettingIds", "uniqueChildSettingsIds", reader)
                    }
                }

                4 -> {
                    childrenOnSameLevel = booleanAdapter.fromJson(reader)
                    if (childrenOnSameLevel == null) {
                        throw JsonUtil.unexpectedNull("hasChildrenOnSameLevel", "childrenOnSameLevel", reader)
                    }
                }

                // Same rule as the block branches written in shorter form: a JSON null for
                // "categoryTitle" throws instead of being stored.
                5 -> categoryTitle = stringAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("groupTitle", "categoryTitle", reader)

                6 -> categoryDescription = stringAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("groupDescription", "categoryDescription", reader)

                7 -> updatedAtUtc = stringAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("updatedAtUtc", "updatedAtUtc", reader)

                // No null check here; a JSON null is stored and the flag records that the key was
                // present.
                8 -> {
                    categoryName = groupNameAdapter.fromJson(reader)
                    categoryNameSet = true
                }

                9 -> {
                    weight = intAdapter.fromJson(reader)
                    if (weight == null) {
                        throw JsonUtil.unexpectedNull("weight", "weight", reader)
                    }
                }

                10 -> {
                    editable = booleanAdapter.fromJson(reader)
                    if (editable == null) {
                        throw JsonUtil.unexpectedNull("editable", "editable", reader)
                    }
                }

                11 -> {
                    documentType = intAdapter.fromJson(reader)
                    if (documentType == null) {
                        throw JsonUtil.unexpectedNull("documentType", "documentType", reader)
                    }
                }

                12 -> {
                    backendReferenceId = longAdapter.fromJson(reader)
                    if (backendReferenceId == null) {
                        throw JsonUtil.unexpectedNull("backendReferenceId", "backendReferenceId", reader)
                    }
                }

                13 -> {
                    uniqueChildBottomButtonGroupIds = stringAdapter.fromJson(reader)
                    if (uniqueChildBottomButtonGroupIds == null) {
                        throw JsonUtil.unexpectedNull("uniqueChildBottomButtonGroupIds", "uniqueChildBottomButtonGroupIds", reader)
                    }
                }

                14 -> {
                    showWarningIcon = booleanAdapter.fromJson(reader)
                    if (showWarningIcon == null) {
                        throw JsonUtil.unexpectedNull("shouldShowWarning", "showWarningIcon", reader)
                    }
                }

                15 -> {
                    documentTypeDescription = groupNameAdapter.fromJson(reader)
                    documentTypeDescriptionSet = true
                }

                16 -> {
                    categoryValue = groupNameAdapter.fromJson(reader)
                    categoryValueSet = true
                }

                17 -> {
                    categoryHelpValue = groupNameAdapter.fromJson(reader)
                    categoryHelpValueSet = true
                }

                18 -> {
                    settingCategoryId = intAdapter.fromJson(reader)
                    if (settingCategoryId == null) {
                        throw JsonUtil.unexpectedNull("categoryId", "settingCategoryId", reader)
                    }
                }

                19 -> {
                    headerText = groupNameAdapter.fromJson(reader)
                    headerTextSet = true
                }

                20 -> {
                    templateGroupIds = groupNameAdapter.fromJson(reader)
                    templateGroupIdsSet = true
                }

                21 -> {
                    // The delegate decides how an unrecognised enum name is handled; this branch
                    // only records that the key appeared.
                    requestTypeEnum = requestTypeAdapter.fromJson(reader)
                    requestTypeEnumSet = true
                }

                -1 -> {
                    // Both calls are needed: skipName consumes the unknown key and skipValue the
                    // whole value after it, including nested objects or arrays, so the loop stays
                    // aligned with the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace; reading must stop exactly here so an enclosing reader can
        // continue with the next token.
        reader.endObject()
        // Properties are assigned after construction with apply rather than passed to a
        // constructor, so SettingGroup needs a no-argument constructor.
        return SettingGroup().apply {
            // The elvis keeps the default when the key was missing; a present key can never leave
            // a null here because the branch above would already have thrown.
            this.uniqueMobileGroupId = uniqueMobileGroupId ?: this.uniqueMobileGroupId
            this.deviceId = deviceId ?: this.deviceId
            this.uniqueChildGroupIds = uniqueChildGroupIds ?: this.uniqueChildGroupIds
            this.uniqueChildSettingIds = uniqueChildSettingsIds ?: this.uniqueChildSettingIds
            this.hasChildrenOnSameLevel = childrenOnSameLevel ?: this.hasChildrenOnSameLevel
            this.groupTitle = categoryTitle ?: this.groupTitle
            this.groupDescription = categoryDescription ?: this.groupDescription
            this.updatedAtUtc = updatedAtUtc ?: this.updatedAtUtc
            // Assigned only when the key appeared, so an explicit null overrides the default and
            // an absent key does not.
            if (categoryNameSet) {
                this.groupName = categoryName
            }
            this.weight = weight ?: this.weight
            this.editable = editable ?: this.editable
            this.documentType = documentType ?: this.documentType
            this.backendReferenceId = backendReferenceId ?: this.backendReferenceId
            this.uniqueChildBottomButtonGroupIds = uniqueChildBottomButtonGroupIds ?: this.uniqueChildBottomButtonGroupIds
            this.shouldShowWarning = showWarningIcon ?: this.shouldShowWarning
            if (documentTypeDescriptionSet) { this.documentTypeDescription = documentTypeDescription }
            if (categoryValueSet) { this.categoryValue = categoryValue }
            if (categoryHelpValueSet) { this.categoryHelpValue = categoryHelpValue }
            this.categoryId = settingCategoryId ?: this.categoryId
            if (headerTextSet) { this.headerText = headerText }
            if (templateGroupIdsSet) { this.templateGroupId = templateGroupIds }
            // The "requestTypeEnum" value lands in the option property, not in a property of the
            // same name.
            if (requestTypeEnumSet) { this.option = requestTypeEnum }
        }
    }

    /**
     * Writes every property unconditionally, so a group read from partial JSON is written back
     * with all 22 keys, using defaults for the missing ones.
     */
    override fun toJson(writer: JsonWriter, value_: SettingGroup?) {
        // Nullable instances must be handled by the caller, for example by wrapping this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written with the JSON spellings from options, so output read back through
        // fromJson restores the same properties.
        writer.name("uniqueGroupId")
        stringAdapter.toJson(writer, value_.uniqueMobileGroupId)
        writer.name("deviceId")
        intAdapter.toJson(writer, value_.deviceId)
        writer.name("uniqueChildGroupIds")
        stringAdapter.toJson(writer, value_.uniqueChildGroupIds)
        writer.name("uniqueChildSettingsIds")
        stringAdapter.toJson(writer, value_.uniqueChildSettingIds)
        writer.name("childrenOnSameLevel")
        booleanAdapter.toJson(writer, value_.hasChildrenOnSameLevel)
        writer.name("categoryTitle")
        stringAdapter.toJson(writer, value_.groupTitle)
        writer.name("categoryDescription")
        stringAdapter.toJson(writer, value_.groupDescription)
        writer.name("updatedAtUtc")
        stringAdapter.toJson(writer, value_.updatedAtUtc)
        writer.name("categoryName")
        // A null value goes through the nullable adapter as a JSON null; whether the key stays in
        // the output depends on the writer's serializeNulls setting.
        groupNameAdapter.toJson(writer, value_.groupName)
        writer.name("weight")
        intAdapter.toJson(writer, value_.weight)
        writer.name("editable")
        booleanAdapter.toJson(writer, value_.editable)
        writer.name("documentType")
        intAdapter.toJson(writer, value_.documentType)
        writer.name("backendReferenceId")
        longAdapter.toJson(writer, value_.backendReferenceId)
        writer.name("uniqueChildBottomButtonGroupIds")
        stringAdapter.toJson(writer, value_.uniqueChildBottomButtonGroupIds)
        writer.name("showWarningIcon")
        booleanAdapter.toJson(writer, value_.shouldShowWarning)
        writer.name("documentTypeDescription")
        groupNameAdapter.toJson(writer, value_.documentTypeDescription)
        writer.name("categoryValue")
        groupNameAdapter.toJson(writer, value_.categoryValue)
        writer.name("categoryHelpValue")
        groupNameAdapter.toJson(writer, value_.categoryHelpValue)
        writer.name("settingCategoryId")
        intAdapter.toJson(writer, value_.categoryId)
        writer.name("headerText")
        groupNameAdapter.toJson(writer, value_.headerText)
        writer.name("templateGroupIds")
        groupNameAdapter.toJson(writer, value_.templateGroupId)
        writer.name("requestTypeEnum")
        requestTypeAdapter.toJson(writer, value_.option)
        // Closes the object opened above; beginObject and endObject must stay paired or the writer
        // rejects later output.
        writer.endObject()
    }
}
