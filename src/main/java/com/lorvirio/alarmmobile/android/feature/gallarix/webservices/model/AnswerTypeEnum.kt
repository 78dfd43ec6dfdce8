package com.lorvirio.alarmmobile.android.feature.gallarix.webservices.model

/**
 * An enum that represents the answer type.
 */
enum class AnswerTypeEnum(val value: Int) {
    UNKNOWN(-1),
    BUTTON(1),
    FILL_IN_RESPONSE(2);

    companion object {
        /**
         * Codes with no matching entry, such as 0 or 3, map to UNKNOWN instead of throwing.
         */
        fun fromInt(value: Int) = values().firstOrNull { it.value == value } ?: UNKNOWN
    }
}
