/*
 * Receives one car item per call from whatever code holds it.
 */
package app.cars3

import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.CarItem

interface CarListener {
    fun onCarItem(carItem: CarItem)
}
