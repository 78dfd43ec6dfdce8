/*
 * Picks the accent color resource for an integer chart type by first resolving it with
 * AnalyticsMetric.fromValue. Both occupancy metrics, and any value fromValue cannot resolve
 * (null), get adc_accent_green, and both queue metrics share purple; the resources come from two
 * holders, ColorRes and ColorResources.
 */
package app.baa.accessibility

import app.overlay2.AnalyticsMetric
import app.res.ColorRes
import app.resources2.ColorResources
import app.util3.Transformer

/** Maps a chart type to the color resource used for representing its corresponding graph. */
class ChartTypeColorMapper : Transformer<Int, Int> {
    override fun invoke(inputModel: Int): Int {
        return when (AnalyticsMetric.fromValue(inputModel)) {
            AnalyticsMetric.OCCUPANCY -> ColorRes.adc_accent_green
            AnalyticsMetric.OCCUPANCY_THRESHOLD -> ColorRes.adc_accent_green
            AnalyticsMetric.PEOPLE_COUNTING -> ColorResources.adc_accent_greenblue
            AnalyticsMetric.CROWD_GATHERING -> ColorResources.adc_accent_blue
            AnalyticsMetric.QUEUE_WAIT_TIME -> ColorResources.adc_accent_purple
            AnalyticsMetric.QUEUE_LENGTH -> ColorResources.adc_accent_purple
            null -> ColorRes.adc_accent_green
        }
    }
}
