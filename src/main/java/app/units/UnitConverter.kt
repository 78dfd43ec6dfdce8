/*
 * Converts a distance between the locale's unit and the caller's unit code, rounding to Int.
 */
package app.units

import app.util2.UnitConverter as DistanceUnits
import math.support.MathUtils

object UnitConverter {

    // Converts the distance only when the locale's unit differs from currentUnits
    @JvmStatic
    fun convertDistance(distance: Int, currentUnits: Int): Int =
        if (DistanceUnits.getDistanceUnitForLocale() != currentUnits) {
            // Code 0 is converted with kilometersToMiles and 1 with milesToKilometers; any other
            // code returns distance unchanged.
            when (currentUnits) {
                0 -> MathUtils.roundToInt(
                    DistanceUnits.kilometersToMiles(distance)
                )
                1 -> MathUtils.roundToInt(
                    DistanceUnits.milesToKilometers(distance)
                )
                else -> distance
            }
        } else distance
}
