/*
 * Maps a chart axis value to a day label by dividing by valueDivisor and truncating. Value 4.0
 * with divisor 2 picks label 2, and an index past the list end gives "".
 */
package ambient.caregiver.loginbutton

import com.github.mikephil.charting.formatter.ValueFormatter

class DayLabelValueFormatter(
    private val formattedDayLabels: List<String>,
    private val valueDivisor: Int = 1
) : ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        val dayIndex = (value / valueDivisor).toInt()
        return if (dayIndex < formattedDayLabels.size) formattedDayLabels[dayIndex] else ""
    }
}
