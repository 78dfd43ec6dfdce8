/*
 * Declares the trip details presenter contract, exposing TripDetailsScreenState along with trip
 * navigation and selection calls.
 */
package com.lorvirio.alarmmobile.android.feature.cars.presenter

import app.carstate.TripDetailsScreenState
import app.mvp.BasePresenter
import com.lorvirio.alarmmobile.android.feature.cars.ui.fragment.PriviRaTripDetailsView
import carcontrol.TripRequestActions
import state.StateProvider

interface PriviRaTripDetailsPresenter :
    BasePresenter<PriviRaTripDetailsView, TripRequestActions>,
    StateProvider<TripDetailsScreenState> {

    /**
     * These four have empty default bodies, so implementers override only the ones they need; the
     * five below must be implemented.
     */
    fun loadTripDetails() {}

    fun showNextTrip() {}

    fun showPreviousTrip() {}

    fun retry() {}

    fun selectTrip(dayIndex: Int, tripIndex: Int)
    fun onPreviousTrip()
    fun onNextTrip()
    fun onMapReady()
    fun onAlertsClicked()
}
