/*
 * Converts raw integer codes into consequence display types, defaulting unmatched codes to
 * UNKNOWN.
 */
package com.lorvirio.alarmmobile.android.businessobject

enum class ConsequenceDisplayTypeEnum(val value: Int) {
    UNKNOWN(0),
    CANCEL_PROCEED(1);

    companion object {
        fun fromInt(value: Int) = values().firstOrNull { it.value == value } ?: UNKNOWN
    }
}
