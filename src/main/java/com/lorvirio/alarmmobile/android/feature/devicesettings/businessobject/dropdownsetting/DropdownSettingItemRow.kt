/*
 * Serializable row for one dropdown choice: a key, display text, a description for when the row is
 * selected, a dialog flag and dialog info. The defaults are empty strings, false and a new
 * DropdownSettingDialogInfo.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.dropdownsetting

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
class DropdownSettingItemRow : Serializable {

    @Json(name = "key") var key: String = ""

    @Json(name = "shouldShowDialogWhenSelected") var shouldShowDialogWhenSelected: Boolean = false

    @Json(name = "dropdownItemText") var dropdownItemText: String = ""

    @Json(name = "descriptionToShowWhenRowSelected") var descriptionToShowWhenRowSelected: String = ""

    @Json(name = "dropdownItemDialogInfo")
    var dropdownSettingDialogInfo: DropdownSettingDialogInfo = DropdownSettingDialogInfo()

    /**
     * String conversion yields only the display text, so anything that renders a row through
     * toString shows dropdownItemText.
     */
    override fun toString(): String = dropdownItemText

    companion object
}
