/*
 * Formats a fuel amount for the given distance unit by handing it unchanged to CarFormatter's
 * accessible fuel-used formatter.
 */
package app.formatting

import android.content.Context
import app.cars2.CarFormatter
import app.model3.DistanceUnit

object FuelConsumedFormatter {

    fun formatFuelConsumed(context: Context, fuelConsumed: Double, distanceUnit: DistanceUnit): String {
        return CarFormatter.formatAccessibleFuelUsed(context, fuelConsumed, distanceUnit)
    }
}
