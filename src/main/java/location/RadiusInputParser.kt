package location

import app.util4.Logger2
import java.math.BigDecimal
import java.math.MathContext
import java.text.NumberFormat
import java.text.ParseException

/**
 * Parses a [String] value from the user, for entering a radius value for the fence.
 *
 * @property numberFormat The [NumberFormat] this class should use to format a new radius, while parsing input
 * from the user.
 */
class RadiusInputParser(
    private val numberFormat: NumberFormat = NumberFormat.getNumberInstance().apply {
        /**
         * Uses the default locale, so the decimal separator may be a comma. Formatting and then
         * parsing rounds to two decimals.
         */
        maximumFractionDigits = 2
    }
) {

    companion object
    
    /**
     * Returns a non-zero value if the radius string has exactly two decimal places, 0 otherwise.
     * @param doubleString The radius as a string. Ex: "3.95".
     * @return A non-zero value for two decimal places, 0 otherwise.
     */
    private fun countDecimalPlaces(doubleString: String): Int {
        // Collects every non-digit character and splits on that sequence. For "3.95" that gives
        // ["3", "95"] and returns the code of '5'. Digit codes are never zero.
        val temp = StringBuilder()
        for (c in doubleString) {
            if (!Character.isDigit(c)) {
                temp.append(c)
            }
        }
        val decimalSplit = doubleString.split(temp.toString())
        return if (decimalSplit[1].length == 2) {
            decimalSplit[1][1].code
        } else {
            0
        }
    }

    /**
     * Returns the raw radius entered by the user. If the given radius is less than what's allowed, this will 
     * return min radius, if the value is higher than max radius, this will return max radius.
     *
     * @param newRadius The entered radius.
     * @param minimumRadius The minimum radius allowed.
     * @param maximumRadius The maximum radius allowed.
     * @return The clamped/formatted radius.
     */
    private fun clampAndFormatRadius(newRadius: Double, minimumRadius: Double, maximumRadius: Double): Double {
        if (newRadius < minimumRadius) {
            return minimumRadius
        }

        if (newRadius > maximumRadius) {
            return maximumRadius
        } else {
            try {
                numberFormat.parse(numberFormat.format(newRadius))?.let { return it.toDouble() }
            } catch (pe: ParseException) {
                Logger2.logErrorThrowable(pe, "Unable to format newRadius: $newRadius")
            }
        }

        return newRadius
    }

    /**
     * Returns a radius double value to be used.
     * @param forIncrease Whether we're stepping the radius forward or backwards.
     * @param minimumRadius The minimum radius allowed.
     * @param maximumRadius The maximum radius allowed.
     * @return The radius to be used.
     */
    fun stepRadius(forIncrease: Boolean, radius: Double, minimumRadius: Double, maximumRadius: Double): Double {
        val numberOfDecimalPlaces = countDecimalPlaces(radius.toString())
        val steppedRadius = when {
            // A two-decimal radius snaps to the neighbouring tenth. For example, 1.25 goes up to
            // 1.3 or down to 1.2.
            numberOfDecimalPlaces > 0 && forIncrease -> Math.ceil(radius * 10.0) / 10.0
            numberOfDecimalPlaces > 0 && !forIncrease -> Math.floor(radius * 10.0) / 10.0
            else -> if (forIncrease) {
                // Rounding to four significant digits removes binary error, so 1.2 + 0.1 gives 1.3
                // instead of 1.3000000000000003.
                BigDecimal(radius + .1).round(MathContext(4)).toDouble()
            } else {
                BigDecimal(radius - .1).round(MathContext(4)).toDouble()
            }
        }
        return clampAndFormatRadius(steppedRadius, minimumRadius, maximumRadius)
    }

    /**
     * Parse a raw string from user input into a radius value.
     *
     * @param stringValue to parse from the user.
     * @return a [Double] value parsed from the user input.
     */
    fun parseRadiusValue(stringValue: String): Double {
        var radiusValue = stringValue
        // The first non-digit character is replaced by "."; text from the next non-digit on is
        // dropped. This turns "2,5" into "2.5".
        val startMeaninglessStuff = StringBuilder()
        for ((i, c) in radiusValue.withIndex()) {
            if (!Character.isDigit(c)) {
                if (startMeaninglessStuff.isNotEmpty()) {
                    radiusValue = radiusValue.substring(0, i)
                    break
                }
                startMeaninglessStuff.append(c)
            }
        }

        val stringReplacement = startMeaninglessStuff.toString()
        if (stringReplacement.isNotEmpty()) radiusValue = radiusValue.replace(stringReplacement, ".")
        return radiusValue.toDouble()
    }

    /**
     * Whether or not the input string corresponds to a valid radius value. This checks the format only, not
     * the value.
     *
     * @param radiusString value to parse
     * @return True if the value is valid, false otherwise.
     */
    fun isValidRadiusInput(radiusString: String): Boolean = radiusString.isNotEmpty() &&
            radiusString.last() != '.' &&
            radiusString.toCharArray().none { !it.isDigit() && it != '.' && it != ',' }

    /**
     * Handles the "Done" button on the keyboard, parsing and handling the new radius, and making sure it is
     * within allowed values, by attempting to clamp/format radius.
     *
     * @param radiusEntered The radiusEntered raw value.
     * @param radius The current radius.
     * @param minimumRadius The minimum radius allowed.
     * @param maximumRadius The maximum radius allowed. 
     * @param radiusOutsideRangeListener Called when the radius entered falls outside the allowed range.
     * Ex: [minRadius, maxRadius].
     *  
     * @return The clamped/formatted new radius.
     */
    fun parseAndValidateRadius(
        radiusEntered: String,
        radius: Double,
        minimumRadius: Double,
        maximumRadius: Double,
        radiusOutsideRangeListener: () -> Unit
    ): Double = with(radiusEntered.split(" ".toRegex())[0]) {
        // Only the text before the first space is used, so "2.5 km" becomes "2.5". A single
        // non-digit character keeps the current radius.
        when {
            isNotEmpty() && (length > 1 || Character.isDigit(get(0))) -> {
                val parsedRadius = try {
                    parseRadiusValue(this@with)
                } catch (nfe: NumberFormatException) {
                    return@with radius
                }
                if (!MapRadiusUtils.isRadiusWithinRange(parsedRadius, minimumRadius, maximumRadius)) {
                    // The listener fires before clamping, and the returned value is still clamped
                    // into range.
                    radiusOutsideRangeListener.invoke()
                }
                clampAndFormatRadius(parsedRadius, minimumRadius, maximumRadius)
            }
            else -> radius
        }
    }
}
