package com.lorvirio.alarmmobile.android.businessobject

/**
 * An enum of all known values of TimeConstraintType.
 *
 * @property value The raw value.
 */
enum class TimeConstraintTypeEnum(val value: Int) {
    NONE(0),
    MIN(1),
    MAX(2);

    companion object Converter {
        /**
         * Built once, giving a map lookup instead of a scan. Unknown types yield NONE.
         */
        private val map = values().associateBy(TimeConstraintTypeEnum::value)
        fun fromInt(type: Int) = map[type] ?: NONE
    }
}
