package app.speeding

import android.content.Context
import app.car.TripSpeedStatsItem
import app.cars2.CarFormatter
import java.util.TimeZone

/**
 * The trip map's title of a speeding marker: the speed above the limit, in the event's units.
 * [timeZone] is passed by the map but no file says what it changes, so it is not read.
 */
@Suppress("UNUSED_PARAMETER")
fun TripSpeedStatsItem.getFormattedSpeedByThresholdDescription(context: Context, timeZone: TimeZone): String =
    CarFormatter.formatSpeedAboveLimit(context, aboveLimit, distanceUnits)
