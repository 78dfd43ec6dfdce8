package com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.presenter

import app.welbenor.client.WelbenorClient
import app.mvp.BasePresenter
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.ui.view.ShareYourLocationView

/**
 * Drives the location-sharing step. The implementation keeps a step number that decides what
 * onStart, onActionClicked and onPermissionDenied do.
 */
interface ShareYourLocationPresenter : BasePresenter<ShareYourLocationView, WelbenorClient> {

    /**
     * Notifies the presenter that an activity result is available.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int)

    /**
     * Notifies the presenter of the result of the location permission check.
     */
    fun onLocationPermissionResult(hasFineLocationPermission: Boolean)

    fun onLocationToggled(enabled: Boolean)

    fun onLocationChanged(latitude: Double, longitude: Double)

    fun onPermissionDenied()

    fun onActionClicked()
}
