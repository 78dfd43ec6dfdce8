/*
 * Maps integer codes to peak protect subscription states; fromInt returns Unavailable for any code
 * that matches none.
 */
package com.lorvirio.alarmmobile.android.feature.thermostat.businessobject

enum class PeakProtectSubscriptionStatusEnum(val value: Int) {
    Unavailable(0),
    Disabled(1),
    Enabled(2);

    companion object {
        fun fromInt(value: Int) = values().firstOrNull { it.value == value } ?: Unavailable
    }
}
