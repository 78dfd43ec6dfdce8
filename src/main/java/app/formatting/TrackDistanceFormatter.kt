/*
 * Formats a distance through CarFormatter.formatDistanceValue, whereas DistanceFormatter uses the
 * accessible distance formatter.
 */
package app.formatting

import android.content.Context
import app.cars2.CarFormatter
import app.model3.DistanceUnit

object TrackDistanceFormatter {

    fun formatTrackDistance(context: Context, distance: Double, distanceUnits: DistanceUnit): String {
        return CarFormatter.formatDistanceValue(context, distance, distanceUnits)
    }
}
