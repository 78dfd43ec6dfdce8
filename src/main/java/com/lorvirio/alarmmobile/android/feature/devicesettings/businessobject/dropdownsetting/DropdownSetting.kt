/*
 * A dropdown-style setting on top of BaseSetting that adds its selectable item rows and a
 * multi-select flag, stored under JSON keys that differ from the property names.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.dropdownsetting

import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.BaseSetting
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DropdownSetting : BaseSetting() {

    @Json(name = "dropdownSettingItemRows") var dropdownSettingItems: List<DropdownSettingItemRow> = emptyList()

    @Json(name = "multipleSelection") var isMultiSelect: Boolean = false

    companion object
}
