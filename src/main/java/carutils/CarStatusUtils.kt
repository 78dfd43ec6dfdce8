package carutils

import app.car.AlarmState
import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.CarItem

/**
 * Status checks on a car that the car map screens draw from.
 */
object CarStatusUtils {
    fun isArmed(car: CarItem): Boolean = car.armingState == AlarmState.ARMED

    /** The car's last reported status, its location included, is out of date. */
    fun isLocationStale(car: CarItem): Boolean = car.needsStatusUpdate
}
