/*
 * Renders the start and end pair from injector.cardLoader as plain "start - end" text, and a null
 * pair as an empty string.
 */
package app.baa.accessibility

import app.dashboard3.AnalyticsModule
import app.util3.Transformer

class TimeRangeDescriptionMapper(private val injector: AnalyticsModule) : Transformer<Long?, String?> {

    override fun invoke(inputModel: Long?): String {
        return injector.cardLoader.invoke(inputModel)?.let { (startHour, endHour) ->
            "$startHour - $endHour"
        } ?: ""
    }

}
