package com.lorvirio.alarmmobile.android.feature.cars.ui.fragment

import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.CarItem

/**
 * Interface used to broadcast car changes.
 */
interface CarItemListener {
    /**
     * Function to update the latest car item.
     *
     * @param carItem latest car item.
     */
    fun onCarItemChanged(carItem: CarItem)
}
