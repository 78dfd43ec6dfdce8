/*
 * Formats a possibly null mileage through CarFormatter's accessible efficiency formatter, which
 * receives the null as it is.
 */
package app.formatting

import android.content.Context
import app.cars2.CarFormatter
import app.model3.DistanceUnit

object MileageFormatter {

    fun formatMileage(context: Context, mileage: Double?, distanceUnit: DistanceUnit): String {
        return CarFormatter.formatAccessibleEfficiency(context, mileage, distanceUnit)
    }
}
