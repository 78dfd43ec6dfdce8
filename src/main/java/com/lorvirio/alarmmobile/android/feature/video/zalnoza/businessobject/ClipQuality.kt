/*
 * Maps an integer quality code to a ClipQuality entry, with null or unknown codes falling back to
 * UNSPECIFIED.
 */
package com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject

enum class ClipQuality(val value: Int) {
    UNSPECIFIED(0),
    LOW(1),
    HIGH(2),;
    companion object {
        fun fromValue(value: Int?): ClipQuality {
            return entries.firstOrNull { (value != null) && (it.value == value) } ?: UNSPECIFIED
        }
    }
}
