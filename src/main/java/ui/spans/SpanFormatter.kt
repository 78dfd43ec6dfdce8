/*
 * Builds styled text for showing values. It colours and enlarges a value that precedes its unit,
 * and shrinks or hides the decimal part of temperatures. Each method returns a new SpannableString
 * and keeps no state.
 */
package ui.spans

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import app.res.DimenRes

class SpanFormatter {

    /**
     * The colour and size spans cover the first value.length characters. They therefore land on
     * the value only when the unit resource places the value at the start.
     */
    fun formatValueWithUnit(
        context: Context,
        value: String,
        valueColorResId: Int,
        unitResId: Int
    ) = SpannableString(context.getString(unitResId, value)).apply {
        setSpan(
            ForegroundColorSpan(context.getColor(valueColorResId)),
            0,
            value.length,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )
        setSpan(
            AbsoluteSizeSpan(
                context.resources.getDimension(DimenRes.text_size_extra_extra_large).toInt()
            ),
            0,
            value.length,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    fun shrinkDecimalPart(ambientTemperature: CharSequence): CharSequence {
        // A dot is tried first and a comma second, so both decimal separators are handled.
        val separatorIndex = ambientTemperature.indexOf(".")
            .takeIf { it != -1 }
            ?: ambientTemperature.indexOf(",")
        return SpannableString(ambientTemperature).apply {
            if (separatorIndex != -1) {
                // The span covers the separator and one digit after it. For "21.5", the index is
                // 2, so ".5" is drawn at 55% size.
                setSpan(
                    RelativeSizeSpan(0.55f),
                    separatorIndex,
                    separatorIndex + 2,
                    SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    fun formatTemperature(targetTempDouble: Double): CharSequence {
        // Double.toString always contains a dot for values like 21.0 or 21.5, so the span starts
        // at that dot.
        val temperatureString = targetTempDouble.toString()
        return SpannableString(temperatureString).apply {
            setSpan(
                RelativeSizeSpan(0.55f),
                temperatureString.indexOf("."),
                temperatureString.length,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // For a whole value such as 21.0, the ".0" is made transparent. It is hidden but still
            // takes up its width.
            if (targetTempDouble % 1 == 0.0) {
                setSpan(
                    ForegroundColorSpan(Color.TRANSPARENT),
                    temperatureString.indexOf("."),
                    temperatureString.length,
                    SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    companion object
}
