/*
 * Defines the calls the trip details presenter makes to drive its screen: toggling progress,
 * opening a trip's alerts, and redrawing the route on the map.
 */
package com.lorvirio.alarmmobile.android.feature.cars.ui.fragment

import app.capability.MvpView
import app.car.CarLocationItem
import app.car.TripSpeedStatsItem
import app.cars.webservice.TripItem
import app.tripmap.TripRouteData
import com.lorvirio.alarmmobile.android.feature.cars.presenter.PriviRaTripDetailsPresenter

interface PriviRaTripDetailsView : MvpView<PriviRaTripDetailsPresenter> {
    fun showProgress()
    fun hideProgress()

    fun showTripAlerts(
        tripItem: TripItem,
        index: Int,
        size: Int,
        speedingEvents: List<TripSpeedStatsItem>,
    )

    /**
     * The fragment's implementation needs its map to be ready.
     */
    fun updateMapRoute(
        centerMap: Boolean,
        tripItem: TripItem,
        lastKnownLocation: CarLocationItem?,
        tripRouteData: TripRouteData,
    )
}
