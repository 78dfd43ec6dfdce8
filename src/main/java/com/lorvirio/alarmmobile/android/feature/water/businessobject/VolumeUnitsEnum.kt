/*
 * Lists the volume units, each with a fixed integer code and its own resource ids for a plural
 * unit name, an abbreviated format string and a plural "used" format string. The Converter
 * companion maps a stored integer code back to its unit.
 */
package com.lorvirio.alarmmobile.android.feature.water.businessobject

import com.lorvirio.alarmmobile.android.R

enum class VolumeUnitsEnum(val value: Int) {
    GALLON(0) {
        override fun resId(): Int {
            return R.plurals.volume_units_gallon
        }

        override fun abbreviatedResId(): Int {
            return R.string.volume_units_gallons_formatted_abbreviated
        }

        override fun usedResIdFormatted(): Int {
            return R.plurals.volume_units_used_gallon_formatted
        }
    },
    LITER(1) {
        override fun resId(): Int {
            return R.plurals.volume_units_liter
        }

        override fun abbreviatedResId(): Int {
            return R.string.volume_units_liters_formatted_abbreviated
        }

        override fun usedResIdFormatted(): Int {
            return R.plurals.volume_units_used_liter_formatted
        }
    };

    abstract fun resId(): Int

    abstract fun abbreviatedResId(): Int

    abstract fun usedResIdFormatted(): Int

    companion object Converter {
        /**
         * Built once from values(). The codes must stay unique, because associateBy keeps only the
         * last entry for a repeated code.
         */
        private val map: Map<Int, VolumeUnitsEnum> = values().associateBy { it.value }
        /**
         * Returns null for a code with no unit, for example 2 or -1.
         */
        fun fromInt(value: Int): VolumeUnitsEnum? = map[value]
    }
}
