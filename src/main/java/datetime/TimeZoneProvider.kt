package datetime

import com.lorvirio.alarmmobile.android.util.AlarmDateUtils
import java.util.TimeZone

/**
 * The time zone that trip and event times are shown in: the app's (the selected system's) time
 * zone, read each time.
 */
class TimeZoneProvider {
    val timeZone: TimeZone
        get() = AlarmDateUtils.getTimeZone()
}
