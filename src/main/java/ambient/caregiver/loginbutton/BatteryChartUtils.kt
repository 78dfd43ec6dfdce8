/*
 * Turns battery readings into chart bars, one per two-hour slot, each holding the lowest level
 * seen in that slot. buildBatteryBarEntries walks a single calendar forward slot by slot and asks
 * findLowestBatteryLevel for each window. The other helpers pick which x indices to chart and drop
 * bars whose y falls outside a range.
 */
package ambient.caregiver.loginbutton

import app.ambient6.BatteryEvent
import com.github.mikephil.charting.data.BarEntry
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.TimeZone

object BatteryChartUtils {

    private fun findLowestBatteryLevel(startTs: Long,
                                       endTs: Long,
                                       batteryEvents: List<BatteryEvent>): Int {
        val eventsBetweenTimestamps = batteryEvents.filter { it.batteryLevelTs in startTs until endTs }
        // The window's end is exclusive, so a reading exactly at endTs goes to the next slot. With
        // no reading in the window the result is 0, the same as a real 0% reading.
        return eventsBetweenTimestamps.minByOrNull { it.batteryLevel }?.batteryLevel ?: 0
    }

    fun buildBatteryBarEntries(daysBehind: Int,
                               entryIndices: List<Int>,
                               batteryEvents: List<BatteryEvent>,
                               currentTime: Long,
                               timezone: TimeZone): List<BarEntry> {
        val calendar = GregorianCalendar().apply {
            this.timeZone = timezone
            timeInMillis = currentTime
            // The day is shifted before hour, minute and second are zeroed. MILLISECOND is not
            // set, so each window start keeps the millisecond part of currentTime.
            add(Calendar.DAY_OF_MONTH, -daysBehind)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }
        // The index is used only as the bar's x. Windows follow list order, not index value:
        // indices [1, 2, 4] give windows starting at 00:00, 02:00 and 04:00 with x = 1, 2 and 4.
        return entryIndices.map { index ->
            val startBetweenTs = calendar.timeInMillis
            // Two-hour window per bar
            val endBetweenTs = startBetweenTs + 7200000L
            val lowestLevel = findLowestBatteryLevel(startBetweenTs, endBetweenTs, batteryEvents)
            BarEntry(index.toFloat(), lowestLevel.toFloat()).also {
                // The shared calendar is moved on only after this window has been read. This
                // relies on map visiting the indices in order.
                calendar.add(Calendar.HOUR_OF_DAY, 2)
            }
        }
    }

    /**
     * Starts at 1, not 0. For example, lastEntryIndex 5 with skipped [2, 4] gives [1, 3, 5].
     */
    fun getUnskippedIndices(lastEntryIndex: Int, skippedEntries: IntArray) =
            (1..lastEntryIndex).minus(skippedEntries.asList())

    fun filterEntriesInRange(barChartDataEntries: List<BarEntry>,
                             minValueToBeIncluded: Int,
                             maxValueToBeIncluded: Int): List<BarEntry> {
        return barChartDataEntries.filter {
            // toInt truncates toward zero, so a y of 99.9 is tested as 99.
            val y = it.y.toInt()
            y in minValueToBeIncluded..maxValueToBeIncluded
        }
    }
}
