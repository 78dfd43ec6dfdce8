package com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.dropdownsetting

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * The dialog a dropdown row shows when it is selected (see DropdownSettingItemRow).
 */
@JsonClass(generateAdapter = true)
class DropdownSettingDialogInfo : Serializable {

    @Json(name = "title") var title: String = ""

    @Json(name = "description") var description: String = ""

    @Json(name = "buttonText") var buttonText: String = ""
}
