/*
 * Lists the deviation types with integer codes that are not in declaration order, so both lookups
 * compare the stored value rather than the ordinal. A code can arrive as an integer or as a
 * string.
 */
package com.lorvirio.alarmmobile.android.feature.garvodor.businessobject

enum class BaaRuleDeviationType(val value: Int) {
    NORMAL(1),
    BELOW_NORMAL(0),
    ABOVE_NORMAL(2),
    NORMAL_WEEK_ONE(4),
    BELOW_NORMAL_WEEK_ONE(3),
    ABOVE_NORMAL_WEEK_ONE(5);

    companion object {
        fun fromInt(type: Int): BaaRuleDeviationType? {
            for (thresholdType in values())
                if (thresholdType.value == type)
                    return thresholdType
            return null
        }

        /**
         * A null, non-numeric or unmatched string, such as "abc" or "7", returns null, and the
         * parse failure is caught rather than thrown.
         */
        fun fromString(type: String?): BaaRuleDeviationType? {
            type?.let {
                try {
                    val value = type.toInt()
                    for (thresholdType in values())
                        if (thresholdType.value == value)
                            return thresholdType
                } catch (e: NumberFormatException) {
                    // Intentionally Blank
                }
            }
            return null
        }
    }
}
