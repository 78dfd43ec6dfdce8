package app.helper

import com.lorvirio.alarmmobile.android.util.AlarmDateUtils
import java.util.TimeZone

/**
 * What the car status screen's map bar reads: the time zone its engine and trip times are shown
 * in, which is the app's (the selected system's) time zone at the time of reading.
 */
class CarStatusMapHelper {
    val timeZoneInfo: TimeZone
        get() = AlarmDateUtils.getTimeZone()
}
