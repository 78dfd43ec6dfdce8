package com.lorvirio.alarmmobile.android.feature.nordevio.util

import com.lorvirio.alarmmobile.core.util.BaseLogger
import java.math.BigDecimal
import java.math.MathContext
import java.text.NumberFormat
import java.text.ParseException

/**
 * The default format follows the device locale and keeps at most two fraction digits. The in-range
 * results of both public methods are rounded by it.
 */
class RadiusFormatter(private val numberFormat: NumberFormat = NumberFormat.getNumberInstance().apply {
    maximumFractionDigits = 2
}) {

    /**
     * Method that will use the user entered radius and change to a leading value
     */
    fun radiusEntered(radiusEntered: String,
                      defaultRadius: Double,
                      minRadius: Double,
                      maxRadius: Double,
                      radiusOutsideRangeListener: () -> Unit): Double {
        var newRadius: Double
        // Only the text before the first space is read, so "1.5 mi" is handled as "1.5".
        val initialSplit = radiusEntered.split(" ".toRegex()).toTypedArray()
        var userEntered = initialSplit[0]
        // Empty input or a single non-digit character returns the default. In that case the
        // listener is not called and no clamping happens.
        if (userEntered.length <= 0 || userEntered.length <= 1 && !Character.isDigit(userEntered.get(0))) {
            // return default
            return defaultRadius
        }
        // This collects the first non-digit character; text from the next non-digit on is dropped.
        // For "1,5" it is ",", which the next step turns into "1.5".
        val only = StringBuilder()
        for (i in 0 until userEntered.length) {
            val c = userEntered.get(i)
            if (!Character.isDigit(c)) {
                if (only.length != 0) {
                    userEntered = userEntered.substring(0, i)
                    break
                }
                only.append(c)
            }
        }

        // Replace the non-digit separator with a decimal point
        if (only.toString().length != 0) {
            userEntered = userEntered.replace(only.toString(), ".")
        }

        newRadius = userEntered.toDoubleOrNull() ?: return defaultRadius
        // Notify the listener when the entered value is out of range; the value is then clamped
        if (!newRadius.isValidRadius(minRadius, maxRadius)) {
            radiusOutsideRangeListener()
        }
        newRadius = updateRadius(newRadius, minRadius, maxRadius)
        return newRadius
    }

    /**
     * Method that will increase or decrease radius
     */
    fun changeRadius(isIncrease: Boolean,
                     radius: Double,
                     minRadius: Double,
                     candidate: Double,
                     maxRadius: Double): Double {
        var newRadius: Double
        // Both values go through BigDecimal from their string forms, so the 0.1 comparison is
        // exact. For example, radius 1.45 and candidate 1.5 differ by 0.05.
        val difference = BigDecimal(radius.toString()).subtract(BigDecimal(((if (isIncrease) candidate else minRadius).toString())))
        val differenceAbs = difference.abs()

        // Snap to the candidate (when increasing and in range) or to the minimum when closer than 0.1
        val shouldForceAdjustment = (differenceAbs > BigDecimal.ZERO) && (differenceAbs < BigDecimal(0.1.toString()))
        if (shouldForceAdjustment) {
            // A candidate outside min..max falls back to minRadius, even when increasing.
            newRadius = (if (candidate < minRadius || candidate > maxRadius) minRadius else (if (isIncrease) candidate else minRadius))
            return newRadius
        }

        val radiusAsNumber = radius
        val secondDecimal = getSecondDecimal(radius.toString())
        if (secondDecimal > 0 && isIncrease) {
            // If it has a second decimal, round it up to the next tenth, ex 1.45->1.5
            newRadius = Math.ceil(radiusAsNumber * 10) / 10
        } else if (secondDecimal > 0 && !isIncrease) {
            // If it has a second decimal, round it down to the previous tenth, ex 1.45->1.4
            newRadius = Math.floor(radiusAsNumber * 10) / 10
        } else {
            // Otherwise just add/sub .1, ex 2.0->2.1, 1.4->1.5 etc
            newRadius = BigDecimal(if (isIncrease) radius + .1 else radius - .1).round(MathContext(4)).toDouble()
        }
        newRadius = updateRadius(newRadius, minRadius, maxRadius)
        return newRadius
    }

    // Out-of-range values are set to the bound without formatting. In-range values are rounded to
    // two decimals, so 1.456 becomes 1.46.
    private fun updateRadius(newRadius: Double, minRadius: Double, maxRadius: Double): Double {
        // if new radius is less than the min set it to the min else if greater than the max set it to the max
        var output = if (newRadius < minRadius) {
            minRadius
        } else if (newRadius > maxRadius) {
            maxRadius
        } else {
            // otherwise round the radius through the number format
            val formattedValue = numberFormat.format(newRadius)
            try {
                numberFormat.parse(formattedValue)?.toDouble() ?: newRadius
            } catch (pe: ParseException) {
                BaseLogger.w(pe, "Unable to format newRadius: $newRadius")
                newRadius
            }
        }
        return output
    }

    // Returns the char code of the second decimal digit when there are exactly two decimals, else 0
    private fun getSecondDecimal(value: String): Int {
        val radiiple = StringBuilder()
        for (i in 0 until value.length) {
            val c = value.get(i)
            if (!Character.isDigit(c)) {
                radiiple.append(c)
            }
        }
        val decimals = value.split(radiiple.toString())
        val dec = decimals[1]
        return if (dec.length == 2) {
            dec.get(1).toInt()
        } else 0
    }

    companion object
}
