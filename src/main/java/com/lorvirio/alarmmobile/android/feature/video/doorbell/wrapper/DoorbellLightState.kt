/*
 * Integer codes for doorbell light states, used as lookup keys elsewhere.
 */
package com.lorvirio.alarmmobile.android.feature.video.doorbell.wrapper

enum class DoorbellLightState(val value: Int) {
    NO_STATE(0),
    ALL_OFF(1),
    OFF(2),
    ON(3),
    ALL_ON(4),
    MIXED_STATE_OFF(5),
    MIXED_STATE_ON(6);

    companion object
}
