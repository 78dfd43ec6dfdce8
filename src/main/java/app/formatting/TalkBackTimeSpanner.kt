/*
 * Wraps the displayed time text in a SpannableString that carries a TtsSpan. The span holds the
 * instant's hour and minute in the given zone, so speech output can read those fields instead of
 * the raw characters.
 */
package app.formatting

import android.content.Context
import android.text.SpannableString
import android.text.style.TtsSpan
import app.util4.DateUtils2
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

object TalkBackTimeSpanner {

    fun spanTimeToSpeech(context: Context?,
                         timeUtc: Date,
                         timeToDisplay: String,
                         timeZone: TimeZone): SpannableString {
        val calendar = Calendar.getInstance()
        calendar.setTime(timeUtc)
        // Fields read after the zone is set are computed in that zone, so 13:05 UTC in a UTC+2
        // zone gives hour 15.
        calendar.setTimeZone(timeZone)

        val is24HourFormat = DateUtils2.is24HourFormat(context)
        val timeSpan = TtsSpan.TimeBuilder()
                .setHours(calendar.get(if (is24HourFormat) Calendar.HOUR_OF_DAY else Calendar.HOUR))
                .setMinutes(calendar.get(Calendar.MINUTE))
                .build()

        // In 12-hour mode the span stops two characters before the end, which leaves the last two
        // characters uncovered.
        val endOffset = if (is24HourFormat) timeToDisplay.length else timeToDisplay.length - 2

        val spannableContentDescription = SpannableString(timeToDisplay)
        spannableContentDescription.setSpan(timeSpan, 0, endOffset, 0)

        return spannableContentDescription
    }
}
