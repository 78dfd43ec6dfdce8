/*
 * Renders a duration in seconds as accessibility text: a seconds plural, a minutes plural, or a
 * combined minutes-and-seconds string.
 */
package app.baa.accessibility

import app.resources2.PluralIds
import app.resources2.StringResources
import app.util3.StringProvider
import app.util3.Transformer

class DurationTextFormatter(private val stringsProvider: StringProvider) : Transformer<Int, String> {

    override fun invoke(inputModel: Int): String {
        return formatSeconds(inputModel)
    }

    /**
     * For example, 45 gives the seconds plural with 45, 120 gives the minutes plural with 2, and
     * 125 gives the combined string with 2 and 5. Negative values also take the seconds branch.
     */
    fun formatSeconds(duration: Int): String {
        if (duration < 60) {
            // format as seconds
            return stringsProvider.getPluralString(PluralIds.baa_accessibility_seconds, duration, duration)
        }

        val minutes: Int = duration / 60
        val seconds: Int = duration % 60

        if (seconds == 0) {
            // just return minutes
            return stringsProvider.getPluralString(PluralIds.baa_accessibility_minutes, minutes, minutes)
        }

        // need to display minutes AND seconds
        return stringsProvider.getFormattedString(StringResources.baa_accessibility_minutes_and_seconds, minutes, seconds)
    }
}
