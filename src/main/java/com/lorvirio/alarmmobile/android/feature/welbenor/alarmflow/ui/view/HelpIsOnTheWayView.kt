/*
 * Contract its presenter drives to show a latitude and longitude, a loading or cancelled state, or
 * to dismiss; it also implements LocationListener2.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.alarmflow.ui.view

import com.lorvirio.alarmmobile.android.feature.welbenor.alarmflow.presenter.HelpIsOnTheWayPresenter
import app.location5.LocationListener2
import app.capability.MvpView

interface HelpIsOnTheWayView :
    MvpView<HelpIsOnTheWayPresenter>,
    LocationListener2 {
    fun showLocation(latitude: Double, longitude: Double)

    fun showLoading()

    fun dismiss()

    fun showCancelled()
}
