/*
 * Maps the integer state codes 0 to 5 to named states; fromValue returns UNKNOWN for any other
 * code, such as 7.
 */
package com.lorvirio.alarmmobile.android.feature.tellalix.model

enum class TellaLixDeviceState(val value: Int) {
    UNKNOWN(0),
    DEPLOYED(1),
    SCHEDULED(2),
    DEPLOYING(3),
    IDLE(4),
    TROUBLE_CONDITION(5),
    ;

    companion object {
        fun fromValue(value: Int): TellaLixDeviceState = entries.find { it.value == value } ?: UNKNOWN
    }
}
