/*
 * Maps the integer privacy-mode code to a state: 1 gives OFF, 2 gives ON, any other number gives
 * UNKNOWN.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.privacymode.model

enum class PrivacyModeState(val value: Int) {
    UNKNOWN(0),
    OFF(1),
    ON(2),
    ;

    companion object {
        fun fromValue(value: Int): PrivacyModeState {
            return PrivacyModeState.entries.firstOrNull {
                it.value == value
            } ?: PrivacyModeState.UNKNOWN
        }
    }
}
