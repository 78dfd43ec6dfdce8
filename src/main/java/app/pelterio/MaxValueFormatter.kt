/*
 * Labels only a value equal to maxValue, as truncated integer text; others stay empty.
 */
package app.pelterio

import com.github.mikephil.charting.formatter.ValueFormatter

class MaxValueFormatter(private val maxValue: Float) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String = when (value) {
        maxValue -> value.toInt().toString()
        else -> ""
    }
}
