/*
 * Maps integer view types to issue list rows; fromInt falls back to CAR_ISSUE for unknown values.
 */
package com.lorvirio.alarmmobile.android.feature.cars.util

enum class IssueElementViewTypeEnum(val value: Int) {
    HEADER(0),
    CAR_ISSUE(1),
    DOCUMENT_ISSUE(2),
    FOOTER(3);

    companion object {
        @JvmStatic
        fun fromInt(value: Int) = values().firstOrNull { it.value == value } ?: CAR_ISSUE
    }
}
