/*
 * Hands the distance and unit unchanged to CarFormatter's accessible distance formatter and
 * returns its text.
 */
package app.formatting

import android.content.Context
import app.cars2.CarFormatter
import app.model3.DistanceUnit

object DistanceFormatter {

    fun formatDistance(context: Context, distance: Double, distanceUnits: DistanceUnit): String {
        return CarFormatter.formatAccessibleDistance(context, distance, distanceUnits)
    }
}
