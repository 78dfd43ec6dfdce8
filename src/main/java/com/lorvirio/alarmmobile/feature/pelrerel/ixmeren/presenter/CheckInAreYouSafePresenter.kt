package com.lorvirio.alarmmobile.feature.pelrerel.ixmeren.presenter

import com.lorvirio.alarmmobile.feature.pelrerel.ixmeren.ui.view.CheckInAreYouSafeView
import app.mvp.BasePresenter
import app.prilano.PelreRelApi

/**
 * Actions of the are-you-safe check-in screen, with PelreRelApi as its model component.
 */
interface CheckInAreYouSafePresenter : BasePresenter<CheckInAreYouSafeView, PelreRelApi> {
    fun onDismissClicked()
    fun onSnoozeClicked()
    fun startLocationUpdates()
    fun checkLocationPermission()
    fun onSendHelpClicked()
}
