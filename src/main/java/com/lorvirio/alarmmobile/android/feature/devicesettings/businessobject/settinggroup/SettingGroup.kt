/*
 * Describes one group of device settings as received in JSON, with several backend keys mapped
 * onto differently named properties, such as categoryName to groupName. Child groups, child
 * settings and bottom button groups are referenced through ';'-separated id strings, which the
 * list properties split on read. Derived properties classify editable groups by backendReferenceId
 * and turn updatedAtUtc into a Date.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.settinggroup

import app.util4.DateUtils2
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.DeviceSettingType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
class SettingGroup {
    @Json(name = "deviceId")
    var deviceId = 0

    @Json(name = "childrenOnSameLevel")
    var hasChildrenOnSameLevel = false

    @Json(name = "categoryName")
    var groupName: String? = null

    @Json(name = "weight")
    var weight = 0

    @Json(name = "editable")
    var editable = false

    @Json(name = "documentType")
    var documentType = 0

    @Json(name = "backendReferenceId")
    var backendReferenceId: Long = 0

    @Json(name = "showWarningIcon")
    var shouldShowWarning = false

    @Json(name = "documentTypeDescription")
    var documentTypeDescription: String? = null

    @Json(name = "categoryValue")
    var categoryValue: String? = null

    @Json(name = "categoryHelpValue")
    var categoryHelpValue: String? = null

    @Json(name = "settingCategoryId")
    var categoryId = 0

    @Json(name = "headerText")
    var headerText: String? = null

    @Json(name = "templateGroupIds")
    var templateGroupId: String? = null

    var option: DeviceSettingType? = null

    @Json(name = "uniqueGroupId")
    var uniqueMobileGroupId: String = ""

    @Json(name = "uniqueChildGroupIds")
    var uniqueChildGroupIds: String = ""

    @Json(name = "uniqueChildSettingsIds")
    var uniqueChildSettingIds: String = ""

    @Json(name = "categoryTitle")
    var groupTitle: String = ""

    @Json(name = "categoryDescription")
    var groupDescription: String = ""

    @Json(name = "updatedAtUtc")
    var updatedAtUtc: String = ""

    @Json(name = "uniqueChildBottomButtonGroupIds")
    var uniqueChildBottomButtonGroupIds: String = ""


    // A backend reference id of -1 separates unlinked from linked editable groups
    val isUnlinked: Boolean
        get() = editable && backendReferenceId == -1L
    
    /**
     * This is true for an editable group with any id other than -1, including the default 0. For
     * example, editable true with backendReferenceId 0 counts as linked, while a non-editable
     * group is neither linked nor unlinked.
     */
    val isLinked: Boolean
        get() = editable && backendReferenceId != -1L
    
    val isEditable: Boolean
        get() = editable
    
    /**
     * An empty string gives null without parsing. Any other text is handed to
     * DateUtils2.parseGmtXmlDate.
     */
    val updatedAtDate: Date?
        get() = if (updatedAtUtc == "") null else DateUtils2.parseGmtXmlDate(
            updatedAtUtc
        )

    /**
     * Splitting an empty string yields a list holding one empty string, not an empty list. For
     * example, "a;b" gives [a, b], and "a;" gives [a, ""].
     */
    val uniqueChildGroupIdList: List<String>
        get() = uniqueChildGroupIds.split(";")

    /**
     * The split follows the same rules as the child group list, so an empty uniqueChildSettingIds
     * gives one empty entry.
     */
    val uniqueChildSettingIdList: List<String>
        get() = uniqueChildSettingIds.split(";")

    /**
     * The ';'-separated category values that name this group's child groups.
     */
    fun getCategoryValues(): List<String> = categoryValue.orEmpty().split(";")

    companion object
}
