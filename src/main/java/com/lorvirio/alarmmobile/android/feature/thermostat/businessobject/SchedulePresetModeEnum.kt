/*
 * Maps integer codes to schedule preset modes; fromInt returns Home for any unmatched code.
 */
package com.lorvirio.alarmmobile.android.feature.thermostat.businessobject

enum class SchedulePresetModeEnum(val value: Int) {
    Home(0),
    Away(1),
    Sleep(2);

    companion object {

        fun fromInt(value: Int) = values().firstOrNull { it.value == value } ?: Home
    }
}
