/*
 * Maps raw answer type codes to enum values, returning UNKNOWN for any code without a match.
 */
package com.lorvirio.alarmmobile.android.feature.gallarix.webservices.model

enum class AnswerType(val value: Int) {
    UNKNOWN(-1),
    BUTTON(1),
    FILL_IN_RESPONSE(2);

    companion object {
        fun fromValue(value: Int): AnswerType {
           return entries.firstOrNull { it.value == value } ?: UNKNOWN
        }
    }
}
