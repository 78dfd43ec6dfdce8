/*
 * NamiSuccessfullyAddedDevicesPresenter uses this view contract to show success, the device list,
 * continue and retry states, hide progress and move to the dashboard.
 */
package com.lorvirio.alarmmobile.android.feature.nami.ui.view

import com.lorvirio.alarmmobile.android.feature.nami.presenter.NamiSuccessfullyAddedDevicesPresenter
import app.capability.MvpView

interface NamiSuccessfullyAddedDevicesView : MvpView<NamiSuccessfullyAddedDevicesPresenter> {
    fun showSuccess()
    fun showDeviceList()
    fun showContinueButton()
    fun hideProgress10()
    fun navigateToDashboard()
    fun showRetry()
}
