/*
 * Maps integer status codes to reminder card states.
 */
package com.lorvirio.alarmmobile.android.feature.valvonix.businessobject

enum class SystemReminderCardStatusEnum(val value: Int) {
    UNKNOWN(0),RUNNING(1),FAILED(2),SUCCESS(3),WARNING(4),DIRTY(5);

    companion object {
        fun fromInt(value: Int): SystemReminderCardStatusEnum {
            // Any unmatched code, such as 9, falls back to UNKNOWN.
            return SystemReminderCardStatusEnum.values().firstOrNull { it.value == value } ?: UNKNOWN
        }
    }
}
