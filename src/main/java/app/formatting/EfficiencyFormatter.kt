/*
 * Passes the efficiency value and distance unit straight to CarFormatter.formatEfficiency and adds
 * no checks of its own.
 */
package app.formatting

import android.content.Context
import app.cars2.CarFormatter
import app.model3.DistanceUnit

object EfficiencyFormatter {

    fun formatEfficiency(context: Context, efficiency: Double, distanceUnit: DistanceUnit): String {
        return CarFormatter.formatEfficiency(context, efficiency, distanceUnit)
    }
}
