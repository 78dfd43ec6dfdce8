/*
 * Accepts an activity result for a location in two cases: activity checks are off and the
 * location's provider is "mlp", or the result is non-null and its time lies within four minutes of
 * the location's time.
 */
package activity

import android.location.Location
import app.util4.Logger2
import com.google.android.gms.location.ActivityRecognitionResult
import java.util.concurrent.TimeUnit

object ActivityCheck {

    @JvmStatic
    fun isActivityValid(
        activity: ActivityRecognitionResult?,
        location: Location,
        activityChecksEnabled: Boolean
    ): Boolean {

        if (!activityChecksEnabled && location.provider == "mlp") {
            Logger2.logVerbose("===>Activity Check Disabled for Mock Locations when having a fake location provider")
            return true
        }

        // Only accept an activity result recorded close in time to the location
        return activity?.let {
            val timeDiff = Math.abs(it.time - location.time)
            // toMinutes truncates, so a gap of 299,999 ms reads as 4 minutes and passes, while
            // 300,000 ms reads as 5 and fails.
            if (TimeUnit.MILLISECONDS.toMinutes(timeDiff) <= 4) {
                return true
            }
            return false
        } ?: false
    }

}
