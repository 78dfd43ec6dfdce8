/*
 * Picks the string resource for a chart type's view button. Occupancy threshold and people
 * counting share the traffic label.
 */
package com.lorvirio.alarmmobile.android.feature.garvodor.model.mapper

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.garvodor.businessobject.BaaRuleChartType

class ChartTypeToButtonTextMapper : Functor<BaaRuleChartType?, Int> {
    override fun invoke(inputModel: BaaRuleChartType?): Int =
        when (inputModel) {
            BaaRuleChartType.OCCUPANCY -> R.string.baa_view_occupancy
            BaaRuleChartType.OCCUPANCY_THRESHOLD -> R.string.baa_view_traffic
            BaaRuleChartType.PEOPLE_COUNTING -> R.string.baa_view_traffic
            BaaRuleChartType.QUEUE_WAIT_TIME -> R.string.baa_view_wait_time
            BaaRuleChartType.QUEUE_LENGTH -> R.string.baa_view_queue_size
            // Crowd gathering is listed on its own but gets the same generic label as the else
            // branch, which also catches a null type.
            BaaRuleChartType.CROWD_GATHERING -> R.string.view
            else -> R.string.view
        }
}
