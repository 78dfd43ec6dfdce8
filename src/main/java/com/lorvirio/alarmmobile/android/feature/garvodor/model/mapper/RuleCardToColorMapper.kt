/*
 * Chooses a color resource for a rule card. It is red when the card has thresholds and its
 * deviation is above normal, and otherwise a fixed color for each chart type.
 */
package com.lorvirio.alarmmobile.android.feature.garvodor.model.mapper

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.garvodor.businessobject.BaaRuleCard
import com.lorvirio.alarmmobile.android.feature.garvodor.businessobject.BaaRuleChartType
import com.lorvirio.alarmmobile.android.feature.garvodor.businessobject.BaaRuleDeviationType

class RuleCardToColorMapper : Functor<BaaRuleCard, Int> {
    override fun invoke(inputModel: BaaRuleCard): Int {
        // Only code 2, above normal, turns the card red. Code 5, the week-one above normal, falls
        // through to the chart type color, and an empty threshold string does not count as having
        // thresholds.
        if (
            (inputModel.thresholds?.isNotEmpty() == true) &&
            (BaaRuleDeviationType.fromString(inputModel.deviationType) == BaaRuleDeviationType.ABOVE_NORMAL)
        ) {
            return R.color.adc_accent_red
        }
        val chartType = BaaRuleChartType.fromInt(inputModel.chartType)
        // An unknown or null chart code falls back to green, the same as occupancy.
        return when (chartType) {
            BaaRuleChartType.OCCUPANCY -> R.color.adc_accent_green
            BaaRuleChartType.OCCUPANCY_THRESHOLD -> R.color.adc_accent_green
            BaaRuleChartType.PEOPLE_COUNTING -> R.color.adc_accent_greenblue
            BaaRuleChartType.CROWD_GATHERING -> R.color.adc_accent_blue
            BaaRuleChartType.QUEUE_WAIT_TIME -> R.color.adc_accent_purple
            BaaRuleChartType.QUEUE_LENGTH -> R.color.adc_accent_purple
            else -> R.color.adc_accent_green
        }
    }
}
