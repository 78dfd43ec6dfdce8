/*
 * Hands the max speed and distance unit unchanged to CarFormatter's accessible max-speed formatter
 * and returns its text.
 */
package app.formatting

import android.content.Context
import app.cars2.CarFormatter
import app.model3.DistanceUnit

object MaxSpeedFormatter {

    fun formatMaxSpeed(context: Context, maxSpeed: Double, distanceUnit: DistanceUnit): String {
        return CarFormatter.formatAccessibleMaxSpeed(context, maxSpeed, distanceUnit)
    }
}
