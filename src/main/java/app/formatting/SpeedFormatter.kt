/*
 * Formats a speed by passing it and the unit unchanged to CarFormatter.formatMaxSpeed.
 */
package app.formatting

import android.content.Context
import app.cars2.CarFormatter
import app.model3.DistanceUnit

object SpeedFormatter {

    fun formatSpeed(context: Context, maxSpeed: Double, distanceUnit: DistanceUnit): String {
        return CarFormatter.formatMaxSpeed(context, maxSpeed, distanceUnit)
    }
}
