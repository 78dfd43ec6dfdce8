/*
 * Adds an isExpired flag, default false, to BaseSetting; data-class equality and copy consider
 * isExpired alone.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.datepicker

import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.BaseSetting
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DatePickerSetting(
    var isExpired: Boolean = false
) : BaseSetting() {
    companion object
}
