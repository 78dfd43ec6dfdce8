package speeding

import android.content.Context
import app.car.TripSpeedStatsItem
import app.cars2.CarFormatter
import app.tripmap.TripAlertUiModel

/**
 * A trip's speeding event as a row of the trip alerts screen: the speed alert type (149, which
 * [CarFormatter.alertTypeResId] draws with the speed glyph), the speed above the limit as its
 * description, the maximum speed as its details and the start of the overspeed as its time.
 */
object CarSpeedingMapper {
    private const val SPEED_ALERT_TYPE_ID = 149

    fun map(item: TripSpeedStatsItem, context: Context): TripAlertUiModel = TripAlertUiModel(
        alertTypeId = SPEED_ALERT_TYPE_ID,
        description = CarFormatter.formatSpeedAboveLimit(context, item.aboveLimit, item.distanceUnits),
        details = CarFormatter.formatMaxSpeed(context, item.maxSpeed, item.distanceUnits),
        dateTime = item.overspeedStartTimeUtc.time,
    )
}
