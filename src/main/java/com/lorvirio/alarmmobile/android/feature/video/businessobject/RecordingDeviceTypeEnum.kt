/*
 * Recording sources with integer codes, where UNKNOWN is -1.
 */
package com.lorvirio.alarmmobile.android.feature.video.businessobject

enum class RecordingDeviceTypeEnum(val value: Int) {
    UNKNOWN(-1),
    LIVE(0),
    SVR(1),
    SD(2);

    companion object {
        fun fromInt(value: Int): RecordingDeviceTypeEnum {
            // A code with no match, such as 3, returns UNKNOWN.
            for (ctdt in values()) {
                if (ctdt.value == value) {
                    return ctdt
                }
            }

            return UNKNOWN
        }
    }
}
