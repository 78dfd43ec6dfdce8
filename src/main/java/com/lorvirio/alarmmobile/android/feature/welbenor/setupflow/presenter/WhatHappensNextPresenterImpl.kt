/*
 * Presents the what-happens-next step and acts as its own location listener. requestLocation
 * registers this presenter with LocationUpdatesClient, which calls back into onLocationUpdate and
 * onCurrentLocation. Both callbacks ignore a null location and show the coordinates on the view.
 * Only the current-location callback also submits them to the WelbenorClient model as profile
 * coordinates. Clicking details sends the view to the alarm PIN screen.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.presenter

import android.location.Location

import app.core2.AlarmAppContract
import safety.location.LocationUpdatesClient
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.welbenor.client.WelbenorClient
import app.welbenor.client.WelbenorClientImpl
import app.torvavio.RequestClient
import app.ambient.data2.SessionManager2

import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.model.WelbenorProfileModel
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.ui.view.WhatHappensNextView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl

class WhatHappensNextPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    private val locationManager: LocationUpdatesClient = LocationUpdatesClient(application.context)
) : AlarmPresenterImpl<WhatHappensNextView, WelbenorClient>(application, msaManager, requestProcessor), WhatHappensNextPresenter, LocationUpdatesClient.LocationListener2 {
    override fun createComponent(): WelbenorClient = WelbenorClientImpl(mAlarmApplication, mRequestProcessor, this)

    // presenter methods
    override fun onDetailsClicked() = view?.showCreateAlarmPin() ?: Unit

    /**
     * Registers this presenter, so the results arrive through the two listener methods below.
     */
    override fun requestLocation() = locationManager.requestLocation(this)

    // LocationUpdatesClient.LocationListener2 methods
    override fun onLocationUpdate(location: Location?) {
        // A null location returns before the view or the model is touched.
        location ?: return
        view?.showUserLocation(location.latitude, location.longitude)
    }
    override fun onCurrentLocation(location: Location?) {
        location ?: return
       view?.showUserLocation(location.latitude, location.longitude)
        // For example, a fix at 47.6, -122.3 shows that point and submits a profile with latitude
        // 47.6 and longitude -122.3, while plain updates only move the displayed point.
        model?.submitProfile(WelbenorProfileModel().setCoordinates(location.latitude, location.longitude))
    }
}
