/*
 * Describes one configurable thermostat setting, with its id, allowed range, step size, selected
 * value and read/write status, read from capitalized JSON keys through Moshi's generated adapter.
 * equals and hashCode both cover all six properties, so two items are equal exactly when every
 * field matches.
 */
package com.lorvirio.alarmmobile.model.thermostat.businessobject

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThermostatSettingsConfigurationItem(
    @Json(name = "SettingId")
    var settingID: Int = 0,
    @Json(name = "MinValue")
    var minValue: Float = 0f,
    @Json(name = "MaxValue")
    var maxValue: Float = 0f,
    @Json(name = "ThermostatConfigurationReadWriteStatus")
    var readWrite: Int = 0,
    @Json(name = "StepIncrementValue")
    var stepIncrementValue: Float = 0f,
    @Json(name = "SelectedValue")
    var selectedValue: Float = 0f
) {
    override fun equals(other: Any?): Boolean {
        // A null argument yields false before any field is read.
        if (other == null) {
            return false
        }
        if (this === other) return true
        if (other !is ThermostatSettingsConfigurationItem) return false
        if (settingID != other.settingID) return false
        // The float properties are compared by numeric value rather than by bit pattern, so a NaN
        // value never matches another NaN.
        if (minValue != other.minValue) return false
        if (maxValue != other.maxValue) return false
        if (readWrite != other.readWrite) return false
        if (stepIncrementValue != other.stepIncrementValue) return false
        if (selectedValue != other.selectedValue) return false

        return true
    }

    override fun hashCode(): Int {
        var result = settingID.hashCode()
        result = 31 * result + minValue.hashCode()
        result = 31 * result + maxValue.hashCode()
        result = 31 * result + readWrite.hashCode()
        result = 31 * result + stepIncrementValue.hashCode()
        result = 31 * result + selectedValue.hashCode()
        return result
    }
}
