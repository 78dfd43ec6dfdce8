/*
 * Device request that reports a fence crossing time, formatted in UTC under a parameter key chosen
 * by the subclass. It works in offline mode, calls start() when a request fails, and treats
 * crossings more than 24 hours old as secure.
 */
package geofence

import app.geofence.Counter
import app.util4.DateUtils2
import app.util4.Logger2
import java.text.ParseException
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

abstract class FenceCrossingRequest<T : Counter>(
        deviceUid: String, haiku: String, password: String?,
        private val fenceCrossingTime: Date,
        fenceCrossingTimestampKey: String) : DeviceRequest<T>(deviceUid, haiku, password) {

    companion object {
        /**
         * Age limit in hours that isSecure subtracts from the current time.
         */
        private const val TIMESTAMP_DEADLINE_HOURS = 24
    }

    init {
        // The shared formatter is set to UTC before use, so the parameter text does not depend on
        // the device time zone.
        val timestampFormat = DateUtils2.GMT_XML_DATE_FORMAT.apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        val timestampString = timestampFormat.format(fenceCrossingTime)

        addParameter(fenceCrossingTimestampKey, timestampString)
    }

    override fun isSecure(): Boolean {
        val timestampFormat = DateUtils2.GMT_XML_DATE_FORMAT.apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

        return try {
            // Example: the deadline is now minus 24 hours; a crossing 25 hours ago falls before it
            // and returns true, while one an hour ago returns false.
            val deadline = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            deadline.add(Calendar.HOUR, -TIMESTAMP_DEADLINE_HOURS)
            // returns true if fenceCrossingTime is before the calendar's time
            fenceCrossingTime.before(deadline.time)
        } catch (e: ParseException) {
            Logger2.logErrorPiiThrowable(e, "Ignored malformed request=$this")
            true
        }
    }

    override fun usesOfflineMode(): Boolean = true

    override fun onRequestFailed() {
        start()
    }
}
