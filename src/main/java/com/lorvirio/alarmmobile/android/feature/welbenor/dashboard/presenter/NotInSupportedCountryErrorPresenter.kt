/*
 * Declares what the error-screen presenter offers: checking location permission, checking GPS
 * state and showing error details.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.dashboard.presenter

import com.lorvirio.alarmmobile.android.feature.welbenor.dashboard.ui.view.NotInSupportedCountryErrorView
import app.controller.LoginCommandHandler
import app.mvp.BasePresenter

interface NotInSupportedCountryErrorPresenter : BasePresenter<NotInSupportedCountryErrorView, LoginCommandHandler> {

    fun checkLocationPermission()

    fun checkGpsEnabled()

    fun showErrorDetails()
}
