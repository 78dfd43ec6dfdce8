/*
 * Formats a duration in whole seconds, with no context needed, by delegating to DateTimeUtils.
 */
package app.formatting

import app.util2.DateTimeUtils

object MinutesSecondsFormatter {

    fun formatMinutesSeconds(durationInSeconds: Int): String {
        return DateTimeUtils.formatDurationMinutesSeconds(durationInSeconds)
    }
}
