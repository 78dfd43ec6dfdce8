/*
 * Holds one system-group menu entry: the raw MenuType integer is stored, and menuType converts it
 * to and from SystemGroupMenuItemEnum on each access.
 */
package com.lorvirio.alarmmobile.android.feature.enterprise.businessobject

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SystemGroupMenuItem(
    @Json(name = "Title") var title: String,
    @Json(name = "MenuType") var menuTypeValue: Int = SystemGroupMenuItemEnum.UNKNOWN.value,
    val titleStringRes: Int = 0
) {
    /**
     * Unlisted values such as 11 read as UNKNOWN; assigning that back stores 0.
     */
    var menuType: SystemGroupMenuItemEnum
        get() = SystemGroupMenuItemEnum.fromInt(menuTypeValue)
        set(value) {
            menuTypeValue = value.value
        }

    companion object {

        fun getEmptyObject(): SystemGroupMenuItem {
            return SystemGroupMenuItem(
                title = "",
                menuTypeValue = SystemGroupMenuItemEnum.UNKNOWN.value
            )
        }
    }
}
