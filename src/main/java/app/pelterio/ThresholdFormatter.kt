/*
 * Truncates each axis value to Int and lets the supplied lambda produce its label.
 */
package app.pelterio

import com.github.mikephil.charting.formatter.ValueFormatter

class ThresholdFormatter(
    private val thresholdValueFormatter: (Int) -> String
) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        return thresholdValueFormatter(value.toInt())
    }
}
