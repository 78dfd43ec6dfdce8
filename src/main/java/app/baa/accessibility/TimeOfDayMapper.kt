package app.baa.accessibility

import app.dashboard3.DashboardModule
import app.util3.Transformer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Formats a Date to a localized time string in the injector's time zone.
 * Uses "HH:mm" (e.g., "15:05") when the injector's flag is set, otherwise "h:mm a" (e.g., "3:05 PM").
 */
class TimeOfDayMapper(private val injector: DashboardModule) : Transformer<Date, String> {

    override fun invoke(inputModel: Date): String {
        val format = if (injector.isTablet) "HH:mm" else "h:mm a"
        // SimpleDateFormat is not thread-safe, so a new instance is built per call instead of
        // being shared.
        val sdf = SimpleDateFormat(format, Locale.getDefault())
        // Without this, the device default zone would be used instead of the injector's zone.
        sdf.timeZone = injector.timeZone
        return sdf.format(inputModel)
    }
}
