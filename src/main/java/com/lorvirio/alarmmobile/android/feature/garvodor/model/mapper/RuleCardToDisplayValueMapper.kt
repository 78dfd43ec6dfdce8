/*
 * Turns a rule card's current value into its display text. Queue wait times, given in seconds, are
 * shown as minutes and seconds, and every other chart type's value is printed as a plain number.
 */
package com.lorvirio.alarmmobile.android.feature.garvodor.model.mapper

import com.lorvirio.alarmmobile.android.feature.garvodor.businessobject.BaaRuleCard
import com.lorvirio.alarmmobile.android.feature.garvodor.businessobject.BaaRuleChartType

class RuleCardToDisplayValueMapper {

    companion object {
        const val SECONDS_PER_MINUTE = 60
    }

    /**
     * Returns an empty string when currentValue is null; the returns inside the let blocks exit
     * invoke itself.
     */
    operator fun invoke(inputModel: BaaRuleCard): String {
        inputModel.currentValue?.let { currentValue ->
            BaaRuleChartType.fromInt(inputModel.chartType).let { type ->
                if (type == BaaRuleChartType.QUEUE_WAIT_TIME) {
                    return when {
                        currentValue == 0 -> "0"
                        currentValue < SECONDS_PER_MINUTE -> currentValue.toString()
                        else -> {
                            // For 125, minutes is 2 and seconds is 5, giving "02:05". Values below
                            // 60 skip this and stay as bare seconds, so 59 shows as "59".
                            val minutes = currentValue / SECONDS_PER_MINUTE
                            val seconds = currentValue % SECONDS_PER_MINUTE
                            return "${if (minutes < 10) "0$minutes" else "$minutes"}:${if (seconds < 10) "0$seconds" else "$seconds"}"
                        }
                    }
                } else {
                    return currentValue.toString()
                }
            }
        }

        return ""
    }
}
