/*
 * Continuous recording device kinds with integer codes, where NONE is 99 and the others run from 0
 * to 3.
 */
package com.lorvirio.alarmmobile.android.feature.video.businessobject

enum class ContinuousVideoDeviceEnum(val value: Int) {
    NONE(99),
    CLOUD_RECORDING(0),
    SVR(1),
    ONBOARD(2),
    OPEN_EYE(3);

    /**
     * Decimal text of value, for example "99" for NONE.
     */
    val stringValue: String
        get() = "" + value

    companion object {

        @JvmStatic
        fun fromInt(value: Int): ContinuousVideoDeviceEnum {
            // An unmatched code such as 4 returns NONE.
            for (cvd in values()) {
                if (cvd.value == value) {
                    return cvd
                }
            }

            return NONE
        }
    }
}
