/*
 * Works out the top of the steps chart's y axis and formats day labels that count back from the
 * current time in a given zone.
 */
package ambient.caregiver.loginbutton

import app.util4.DateUtils2
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.StepsHistoryItem
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class StepsChartCalculator {

    private fun allStepsZero(history: List<StepsHistoryItem>): Boolean {
        return history.firstOrNull { it.steps > 0 } == null
    }

    fun getChartMaxValue(history: List<StepsHistoryItem>, averageSteps: Int): Float {
        return when {
            // A single item, an empty list or all-zero steps give a fixed 5000, so maxOf never
            // runs on an empty list. Otherwise, with a peak of 6000 and an average of 4000, the
            // top is max(6000, 8000) = 8000.
            history.size == 1 || allStepsZero(history) -> 5000f
            else -> maxOf(history.maxOf { it.steps }, 2 * averageSteps).toFloat()
        }
    }

    fun formatDayLabel(daysBehind: Int, timeZoneString: String, timeFormat: String): String {
        val sdFormat = SimpleDateFormat(timeFormat, Locale.getDefault())
        sdFormat.timeZone = TimeZone.getTimeZone(timeZoneString)
        // Subtracts whole 24-hour blocks from now rather than calendar days, then formats the
        // result in the requested zone.
        return sdFormat.format(DateUtils2.now().time - TimeUnit.DAYS.toMillis(daysBehind.toLong()))
    }
}
