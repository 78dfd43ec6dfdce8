package com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.presenter

import app.mvp.BasePresenter
import app.ambient.presenter.LocationPresenter2
import app.ambient.presenter.PauseListener
import app.geofence2.ServiceRequestView
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.ui.view.AmbientLocationSharingView

/**
 * Interaction layer for managing location sharing.
 */
interface AmbientLocationSharingPresenter :
    BasePresenter<AmbientLocationSharingView, ServiceRequestView>,
    PauseListener,
    LocationPresenter2 {

    /**
     * Removes this device from location sharing.
     */
    fun onLocationRequested()

    /**
     * Navigates the user to the next screen.
     */
    fun onNext()

    /**
     * Requests a status update from the service.
     */
    fun onStatusRequested()
}
