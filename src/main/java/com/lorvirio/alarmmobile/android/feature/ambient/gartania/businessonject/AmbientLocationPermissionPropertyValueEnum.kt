/*
 * Maps each location permission level to a string code, "0" to "2".
 */
package com.lorvirio.alarmmobile.android.feature.ambient.gartania.businessonject

enum class AmbientLocationPermissionPropertyValueEnum(val value: String) {
    NEVER("0"),
    WHILE_USING_THE_APP("1"),
    ALWAYS("2"),
}
