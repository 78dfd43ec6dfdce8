/*
 * Turns an optional timestamp into a spoken hour-interval phrase. The start and end pair from
 * injector.cardLoader fills baa_accessibility_hour_interval, and a null pair gives an empty
 * string.
 */
package app.baa.accessibility

import app.dashboard3.AnalyticsModule
import app.resources2.StringResources
import app.util3.Transformer

class HourIntervalDescriptionMapper(private val injector: AnalyticsModule) : Transformer<Long?, String?> {

    override fun invoke(inputModel: Long?): String {
        return injector.cardLoader.invoke(inputModel)?.let { (startHour, endHour) ->
            injector.contextStore.getFormattedString(
                StringResources.baa_accessibility_hour_interval,
                startHour,
                endHour
            )
        } ?: ""
    }

}
