package com.lorvirio.alarmmobile.android.feature.cars.ui.fragment

import app.core2.AlarmAppContract
import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.CarItem
import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.GetCarsListResponse
import app.session.SessionInfoStore as SessionInfoPreferencesAdapter
import carutil.ListUtil

/**
 * A helper class to read information about
 * Cars in the Application.
 */
class CarsDataHelper constructor(private val alarmApplication: AlarmAppContract) {

    /**
     * This cast throws ClassCastException when the helper is constructed if the router is not that
     * adapter.
     */
    private val sessionPreferences = alarmApplication.router as SessionInfoPreferencesAdapter

    /**
     * Read again on every access, so each getter sees the latest stored response. With no
     * response, the list is empty.
     */
    private val cars get() = alarmApplication.getResponse(GetCarsListResponse::class.java)?.cars ?: emptyList()

    fun getCarNames(): List<String> {
        // Get a list of car names
        return ListUtil.carNames(cars)
    }

    val selectedCar: CarItem?
        get() {
            return cars.getOrNull(selectedPosition)
        }

    val selectedPosition: Int
        get() {
            val index = sessionPreferences.getSelectedCarPosition()
            // A stored 3 with two cars gives 0. With no cars this also gives 0, and selectedCar is
            // then null.
            if (index >= cars.size) {
                // If the stored position is out of range, return the first car
                return 0
            } else {
                return index
            }
        }

    val hasMultipleCars: Boolean
        get() {
            return cars.size > 1
        }
}
