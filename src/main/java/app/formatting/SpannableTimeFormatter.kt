/*
 * First formats the time text with TimeFormatter. It then gives that text, the instant and the
 * zone to CarFormatter.formatTimeForSpeech and returns that method's spannable result.
 */
package app.formatting

import android.content.Context
import android.text.SpannableString
import app.cars2.CarFormatter
import java.util.Date
import java.util.TimeZone

object SpannableTimeFormatter {

    fun formatSpannableTime(context: Context, timeUtc: Date, timeZone: TimeZone): SpannableString {
        val tempTimeString = TimeFormatter.formatTime(context, timeUtc, timeZone)

        return CarFormatter.formatTimeForSpeech(context, timeUtc, tempTimeString, timeZone)
    }
}
