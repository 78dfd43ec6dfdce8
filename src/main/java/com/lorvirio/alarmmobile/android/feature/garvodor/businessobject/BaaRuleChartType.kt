/*
 * Lists the rule chart types, each with an integer code, and finds a type by its code with a
 * linear scan.
 */
package com.lorvirio.alarmmobile.android.feature.garvodor.businessobject

enum class BaaRuleChartType(val value: Int) {
    OCCUPANCY(0),
    OCCUPANCY_THRESHOLD(1),
    PEOPLE_COUNTING(2),
    CROWD_GATHERING(3),
    QUEUE_WAIT_TIME(4),
    QUEUE_LENGTH(5);

    companion object {
        /**
         * Returns null when no entry has the code, for example 6 or -1.
         */
        fun fromInt(type: Int): BaaRuleChartType? {
            for (chartType in values())
                if (chartType.value == type)
                    return chartType
            return null
        }
    }
}
