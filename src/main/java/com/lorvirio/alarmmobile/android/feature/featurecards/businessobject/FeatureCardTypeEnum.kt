/*
 * Maps integer codes to feature card types; fromInt returns null for any code other than 0, 1 or
 * 2.
 */
package com.lorvirio.alarmmobile.android.feature.featurecards.businessobject

enum class FeatureCardTypeEnum(val value: Int) {
    WATER_USAGE(0),
    WATER_VALVE(1),
    WATER_SENSORS(2);

    companion object Converter {
        private val map = values().associateBy { it.value }

        fun fromInt(i: Int) = map[i]
    }
}
