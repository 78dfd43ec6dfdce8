/*
 * Picks the metric label shown with a rule card's value from its chart type. Queue wait times
 * switch between a seconds label and a minutes label.
 */
package com.lorvirio.alarmmobile.android.feature.garvodor.model.mapper

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.garvodor.BaaInjector
import com.lorvirio.alarmmobile.android.feature.garvodor.businessobject.BaaRuleCard
import com.lorvirio.alarmmobile.android.feature.garvodor.businessobject.BaaRuleChartType

class RuleCardToMetricNameMapper(private val injector: BaaInjector) {

    companion object {
        const val SECOND_LIMIT = 60
    }

    operator fun invoke(inputModel: BaaRuleCard): String {
        val stringsProvider = injector.stringsProvider
        return when (BaaRuleChartType.fromInt(inputModel.chartType)) {
            // A chart type that fromInt maps to null gets an empty label.
            null -> { "" }
            BaaRuleChartType.OCCUPANCY_THRESHOLD -> {
                stringsProvider.getString(R.string.baa_metric_occupancy)
            }
            BaaRuleChartType.CROWD_GATHERING -> {
                stringsProvider.getString(R.string.baa_metric_crowd_size)
            }
            BaaRuleChartType.QUEUE_WAIT_TIME -> {
                val waitTime = inputModel.currentValue
                // Uses the same 60-second cut as RuleCardToDisplayValueMapper: 59 shows as "59"
                // with the seconds label, and 60 shows as "01:00" with the minutes label. A null
                // value also gets the minutes label.
                if (waitTime != null && waitTime < SECOND_LIMIT)  {
                    stringsProvider.getString(R.string.baa_metric_wait_seconds)
                } else {
                    stringsProvider.getString(R.string.baa_metric_wait_minutes)
                }
            }
            BaaRuleChartType.OCCUPANCY, BaaRuleChartType.PEOPLE_COUNTING, BaaRuleChartType.QUEUE_LENGTH -> {
                stringsProvider.getString(R.string.baa_metric_total)
            }
        }
    }
}
