/*
 * Calls NotInSupportedCountryErrorPresenter makes on its screen: toggling the error panel, opening
 * app settings, starting location checks, opening how-to-use.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.dashboard.ui.view

import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.welbenor.dashboard.presenter.NotInSupportedCountryErrorPresenter

interface NotInSupportedCountryErrorView : MvpView<NotInSupportedCountryErrorPresenter> {
    fun showErrorContent()
    fun attachAlarmContext()
    fun onHowToUseClicked()
    fun hideContent()
    fun startLocationMonitor()
}
