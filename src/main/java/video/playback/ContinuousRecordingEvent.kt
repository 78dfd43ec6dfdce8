/*
 * A recording event with UTC start and stop strings, which are parsed to epoch milliseconds on
 * first read and cached after that.
 */
package video.playback

import app.util2.DateTimeUtils

import java.text.SimpleDateFormat
import java.util.Locale

data class ContinuousRecordingEvent(
    val startTimeUtc: String,
    val stopTimeUtc: String,
    val eventInSeconds: Int,
    val eventType: PlaybackStatusCode
) {
    /**
     * Stays null until startTimeMillis is first read, and only this class can set it.
     */
    var cachedStartMillis: Long? = null
        private set

    private var cachedStopMillis: Long? = null

    val stopTimeMillis: Long
        get() = cachedStopMillis ?: parseDateToMillis(stopTimeUtc).also { cachedStopMillis = it }

    val startTimeMillis: Long
        get() = cachedStartMillis ?: parseDateToMillis(startTimeUtc).also { cachedStartMillis = it }
    
    private fun parseDateToMillis(dateString: String): Long {
        // Expects seconds precision with no zone suffix; a string that doesn't match makes parse
        // throw ParseException.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        dateFormat.timeZone = DateTimeUtils.UTC
        val date = dateFormat.parse(dateString)
        return date?.time ?: 0
    }
}
