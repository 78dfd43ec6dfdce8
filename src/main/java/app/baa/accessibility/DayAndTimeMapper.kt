/*
 * Turns a UTC timestamp string into a pair of spoken day name and spoken time. It throws
 * ParseException on null or unmatched input, so callers must catch it. The day name is formatted
 * in injector.timeZone, so a late or early UTC timestamp can name a different local day than its
 * UTC date. The time text comes from injector.dashboardNavigator.
 */
package app.baa.accessibility

import app.dashboard3.DashboardModule
import app.util2.DateTimeUtils
import app.util3.Transformer
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class DayAndTimeMapper(private val injector: DashboardModule): Transformer<String?, Pair<String, String>> {
    override fun invoke(inputModel: String?): Pair<String, String> {
        if (inputModel == null) {
            throw ParseException("null comparison timestamp", 0)
        }

        // Time stamps are formatted in UTC.
        val unspeakableDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).apply {
            timeZone = DateTimeUtils.UTC
        }

        val date = unspeakableDateFormat.parse(inputModel)
            ?: throw ParseException("Error parsing timestamp $inputModel", 0)

        val speakableDay = SimpleDateFormat("EEEE", Locale.getDefault()).apply {
            timeZone = injector.timeZone
        }.format(date)

        val speakableTime = injector.dashboardNavigator(date)

        return Pair(speakableDay, speakableTime)
    }
}
