package com.lorvirio.alarmmobile.android.feature.cars.ui.fragment

import app.car.CarLocationItem
import app.capability.MvpView
import app.summary.TripSummary
import com.lorvirio.alarmmobile.android.feature.cars.presenter.CarsHistoryPresenter
import java.util.ArrayList

interface PriviRaView : MvpView<CarsHistoryPresenter>, CarItemListener {
    /**
     * These parameters match PriviRaTripDetailsFragmentMvp.newInstance. ArrayList keeps the
     * list Serializable for its arguments bundle.
     */
    fun showTripDetails(
        tripList: ArrayList<TripSummary>,
        tripIndex: Int,
        dayIndex: Int,
        lastKnownLocation: CarLocationItem?,
    )
}
