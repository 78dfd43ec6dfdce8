/*
 * Formats fuel used through CarFormatter.formatFuelUsed, passing true as its fourth argument along
 * with the unchanged value and unit.
 */
package app.formatting

import android.content.Context
import app.cars2.CarFormatter
import app.model3.DistanceUnit

object FuelUsedFormatter {

    fun formatFuelUsed(context: Context, fuelUsed: Double, distanceUnit: DistanceUnit): String {
        return CarFormatter.formatFuelUsed(context, fuelUsed, distanceUnit, true)
    }
}
