/*
 * Turns a number of seconds into text. Below 60 it is the plain count, and from 60 up it becomes
 * zero-padded minutes and seconds. Only when a context is given and addMinSecIndicator is true is
 * the text wrapped in a seconds or minutes plural resource. Otherwise the bare digits are
 * returned.
 */
package app.baa.accessibility

import android.content.Context
import app.resources2.PluralIds
import app.util3.Transformer

/** Formats a duration in seconds to display text (e.g., "9" or "09:00") with optional minutes/seconds indicator. */
class TimeDurationMapper(
    private val context: Context? = null,
    private val addMinSecIndicator: Boolean = false
) : Transformer<Int, String> {

    override fun invoke(inputModel: Int): String {
        val totalTime = inputModel
        return if (totalTime < 60) {
            if (addMinSecIndicator && context != null) {
                context.resources.getQuantityString(PluralIds.baa_threshold_value_seconds, totalTime, totalTime)
            } else {
                totalTime.toString()
            }
        } else {
            // For 125 this gives minute 2, second 5 and "02:05". Minutes are not capped, so 6000
            // gives "100:00".
            val minute = totalTime / 60
            val second = totalTime % 60
            var minuteStr = if (minute < 10) "0$minute" else "$minute"
            val secondStr = if (second < 10) "0$second" else "$second"
            val timeStr = "$minuteStr:$secondStr"

            if (addMinSecIndicator && context != null) {
                // The plural form is chosen by whole minutes, so 125 seconds uses the quantity for
                // 2.
                context.resources.getQuantityString(PluralIds.baa_threshold_value_minutes, minute, timeStr)
            } else {
                timeStr
            }
        }
    }
}
