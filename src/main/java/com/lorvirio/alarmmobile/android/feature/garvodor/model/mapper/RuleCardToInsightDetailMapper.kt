/*
 * Chooses the one-line insight text for a rule card by checking its state in a fixed order: not
 * reporting, no current value, configured thresholds, then a known average with a deviation type.
 * Threshold cards compare the current value with the lowest threshold. Average-based cards pick a
 * traffic message from the deviation type. Every text comes from the injector's strings provider
 * or its not-reporting title mapper.
 */
package com.lorvirio.alarmmobile.android.feature.garvodor.model.mapper

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.garvodor.BaaInjector
import com.lorvirio.alarmmobile.android.feature.garvodor.businessobject.BaaRuleCard
import com.lorvirio.alarmmobile.android.feature.garvodor.businessobject.BaaRuleChartType
import com.lorvirio.alarmmobile.android.feature.garvodor.businessobject.BaaRuleDeviationType

class RuleCardToInsightDetailMapper(private val injector: BaaInjector) {
    operator fun invoke(inputModel: BaaRuleCard): String {

        val baaRuleChartType = BaaRuleChartType.fromInt(inputModel.chartType)
        val currentValue = inputModel.currentValue

        // Branch order matters: a card that is not reporting gets the not-reporting title even if
        // it has values, and thresholds win over an average when both are present.
        return when {
            !inputModel.isReporting -> {
                injector.dataNotReportingTitleMapper.invoke(inputModel)
            }
            currentValue == null -> {
                injector.stringsProvider.getString(R.string.baa_insight_not_enough_data)
            }
            !inputModel.thresholds.isNullOrBlank() -> {
                // Thresholds are a semicolon-separated list of integers; an entry that toInt
                // cannot parse throws NumberFormatException out of invoke.
                val thresholds = inputModel.thresholds!!.split(";")

                val lowestThreshold = thresholds.map { it.toInt() }.min()
                // With thresholds "50;20;80" the lowest is 20, so a value of 15 is below it, while
                // 20 or more counts as above.
                val belowLowest = currentValue < lowestThreshold!!

                val insightRes = when (baaRuleChartType) {
                    BaaRuleChartType.OCCUPANCY_THRESHOLD -> if (belowLowest) R.string.baa_occupancy_below_threshold else R.string.baa_occupancy_above_threshold
                    BaaRuleChartType.CROWD_GATHERING -> if (belowLowest) R.string.baa_crowd_size_below_threshold else R.string.baa_crowd_size_above_threshold
                    BaaRuleChartType.QUEUE_WAIT_TIME -> if (belowLowest) R.string.baa_wait_time_below_threshold else R.string.baa_wait_time_above_threshold
                    BaaRuleChartType.QUEUE_LENGTH -> if (belowLowest) R.string.baa_queue_size_below_threshold else R.string.baa_queue_size_above_threshold
                    else -> R.string.empty_string
                }

                injector.stringsProvider.getString(insightRes)
            }
            inputModel.averageValue != null -> {
                // A card with an average but no deviation type shows the empty string resource
                // instead of falling through to not-enough-data.
                val deviationType = inputModel.deviationType ?: return injector.stringsProvider.getString(R.string.empty_string)

                val type = BaaRuleDeviationType.fromInt(deviationType.toInt())
                // Only occupancy and people-counting charts get a traffic message. First-week
                // deviation types map to their own texts, and both normal types share one.
                val insightRes = when (baaRuleChartType) {
                    BaaRuleChartType.OCCUPANCY,
                    BaaRuleChartType.PEOPLE_COUNTING ->
                        when (type) {
                            BaaRuleDeviationType.BELOW_NORMAL -> R.string.baa_traffic_below
                            BaaRuleDeviationType.ABOVE_NORMAL -> R.string.baa_traffic_above
                            BaaRuleDeviationType.BELOW_NORMAL_WEEK_ONE -> R.string.baa_traffic_below_first_week
                            BaaRuleDeviationType.ABOVE_NORMAL_WEEK_ONE -> R.string.baa_traffic_above_first_week
                            BaaRuleDeviationType.NORMAL, BaaRuleDeviationType.NORMAL_WEEK_ONE -> R.string.baa_traffic_normal
                            else -> R.string.empty_string
                        }
                    BaaRuleChartType.OCCUPANCY_THRESHOLD -> R.string.empty_string
                    BaaRuleChartType.CROWD_GATHERING -> R.string.empty_string
                    BaaRuleChartType.QUEUE_LENGTH -> R.string.empty_string
                    BaaRuleChartType.QUEUE_WAIT_TIME -> R.string.empty_string
                    else -> R.string.empty_string
                }

                injector.stringsProvider.getString(insightRes)
            }
            else -> injector.stringsProvider.getString(R.string.baa_insight_not_enough_data)
        }
    }
}
