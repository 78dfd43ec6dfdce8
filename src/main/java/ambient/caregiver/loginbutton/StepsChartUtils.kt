/*
 * Builds the weekly steps bar entries and the accessibility text for a bar. buildStepsBarEntries
 * marks days without data with -1, and getStepsDescription and filterInvalidEntries treat that
 * value as a special case.
 */
package ambient.caregiver.loginbutton

import android.content.Context
import app.resources2.PluralIds
import app.resources2.StringResources
import app.util4.DateUtils2
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.StepsHistoryItem
import com.github.mikephil.charting.data.BarEntry
import comparison.ComparisonUtils

object StepsChartUtils {

    fun getStepsDescription(context: Context, stepsValue: Int, dayOfWeek: String): String {
        return when {
            // -1 is the same no-data value that buildStepsBarEntries fills in.
            stepsValue == -1 -> when {
                dayOfWeek.isNotEmpty() -> context.getString(StringResources.ambient_accessibility_day_of_week_no_data, dayOfWeek)
                else -> context.getString(StringResources.ambient_accessibility_today_no_data)
            }
            // stepsValue is passed twice: once to pick the plural form and once as the format
            // argument.
            dayOfWeek.isNotEmpty() -> context.resources.getQuantityString(PluralIds.ambient_accessibility_day_of_week_steps, stepsValue, stepsValue, dayOfWeek)
            else -> context.resources.getQuantityString(PluralIds.ambient_accessibility_today_steps, stepsValue, stepsValue)
        }
    }

    fun buildStepsBarEntries(
            history: List<StepsHistoryItem>
    ): List<BarEntry> {
        // Sorted by parsed date, oldest first, so index 0 is the earliest day. Items past the
        // seventh are never charted.
        val historySorted = history.sortedWith(StepsDateComparator())

        // One bar per day of the week; missing days get -1 (no data)
        return (0.until(7)).map { index ->
            val steps: Float = historySorted
                    .getOrNull(index)
                    ?.steps?.toFloat()
                    ?: -1f

            // Bars sit at x = 0.5, 1.5 … 6.5.
            BarEntry(index + 0.5f, steps)
        }
    }

    fun filterInvalidEntries(barChartDataEntries: List<BarEntry>): List<BarEntry> {
        // Keeps only entries whose y is exactly -1 or 0, as new BarEntry objects with the same x
        // and y. All other entries are dropped.
        return barChartDataEntries.mapNotNull { existingEntryOrNull(it.x, it.y) }
    }

    private fun existingEntryOrNull(xValue: Float, yValue: Float): BarEntry? {
        return when (yValue) {
            -1f, 0.0f -> BarEntry(xValue, yValue)
            else -> null
        }
    }

    private class StepsDateComparator : Comparator<StepsHistoryItem> {
        override fun compare(o1: StepsHistoryItem, o2: StepsHistoryItem): Int {
            // Orders the items by their parsed date string.
            return compareValues(DateUtils2.parseGmtXmlDate(o1.stepsDateString), DateUtils2.parseGmtXmlDate(o2.stepsDateString))
        }
    }
}
