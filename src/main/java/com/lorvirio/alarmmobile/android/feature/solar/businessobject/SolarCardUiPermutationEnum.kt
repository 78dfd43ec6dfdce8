/*
 * Maps stored integer codes to the three solar card layouts.
 */
package com.lorvirio.alarmmobile.android.feature.solar.businessobject

enum class SolarCardUiPermutationEnum constructor(val value: Int) {
    TODAY_SOLAR_PRODUCTION_DATA(0),
    CONNECT_SOLAR_ACCOUNT(1),
    SOLAR_PRODUCTION_GRAPH(2)
    ;

    companion object {
        /**
         * Any code with no match, e.g. fromInt(7), falls back to TODAY_SOLAR_PRODUCTION_DATA
         * instead of returning null.
         */
        @JvmStatic
        fun fromInt(value: Int) = SolarCardUiPermutationEnum.values().firstOrNull { it.value == value }
            ?: TODAY_SOLAR_PRODUCTION_DATA
    }
}
